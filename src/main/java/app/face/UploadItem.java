/*
 * Holds one file to upload in final fields: numeric id, name, file name, raw bytes, storage
 * config, and whether the upload is required.
 */
package app.face;

import com.veldavan.face.config.OSSConfig;

public final class UploadItem {
	public final int id;
	public final String name;
	public final String fileName;
	public final byte[] data;
	public final OSSConfig config;
	public final boolean required;

	public UploadItem(int id, String name, String fileName, byte[] data, OSSConfig config, boolean required) {
		this.id = id;
		this.name = name;
		this.fileName = fileName;
		this.data = data;
		this.config = config;
		this.required = required;
	}
}
