/*
 * Collects upload items in a singleton and uploads them in ordered steps. startUpload sorts
 * allFiles into chameleon, required and optional lists and starts step 0 with nextStep;
 * uploadBatch runs an UploadTask through TaskRunner with a BatchUploadCallback, or reports the
 * step finished at once when its list is empty. notifyFinish turns counts, failed lists and the
 * backup flag into the listener's summary.
 */
package app.face;

import tasks.UploadTask;

import callbacks.BatchUploadCallback;

import executor.TaskRunner;

import steps.StepCallback;

import com.veldavan.face.config.OSSConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;

public final class UploadManager {
	public static final UploadManager INSTANCE = new UploadManager();
	public ArrayList allFiles = new ArrayList();
	public ArrayList chameleonFiles = new ArrayList();
	public ArrayList optionalFiles = new ArrayList();
	public ArrayList requiredFiles = new ArrayList();
	/**
	 * Ids start at 1000 and are raised past any larger added id: adding 1005 sets it to 1006,
	 * while adding 1000 leaves it at 1000.
	 */
	public final AtomicInteger nextId = new AtomicInteger(1000);
	public final Object lock = new Object();
	public int errorCount = 0;
	public final ArrayList failedRequiredFiles = new ArrayList();
	public final ArrayList failedOptionalFiles = new ArrayList();
	public boolean useBackup = false;
	public final StepCallback nextStep = new StepCallback(this, 8);

	public void addFile(int id, String name, String fileName, byte[] data, OSSConfig config) {
		synchronized (this.lock) {
			this.allFiles.add(new UploadItem(id, name, fileName, data, config, false));
		}
		if (id > this.nextId.get()) {
			this.nextId.set(id + 1);
		}
	}

	public void addItem(UploadItem item) {
		if (item != null) {
			synchronized (this.lock) {
				this.allFiles.add(item);
			}
			if (item.id > this.nextId.get()) {
				this.nextId.set(item.id + 1);
			}
		}
	}

	/**
	 * Appends to the step lists without emptying them; clear() is what resets them.
	 */
	public void startUpload(UploadListener listener) {
		this.errorCount = 0;
		this.useBackup = false;
		Iterator iterator = this.allFiles.iterator();
		while (iterator.hasNext()) {
			UploadItem file = (UploadItem) iterator.next();
			OSSConfig config = file.config;
			String itemFileName = file.fileName;
			// The prefix check wins over the required flag: with prefix "cham_", a required
			// "cham_1.jpg" goes to chameleonFiles. config must be non-null whenever fileName is.
			if (itemFileName != null && config.chameleonFileNamePrefix != null && itemFileName.startsWith(config.chameleonFileNamePrefix)) {
				this.chameleonFiles.add(file);
			} else {
				if (file.required) {
					this.requiredFiles.add(file);
				} else {
					this.optionalFiles.add(file);
				}
			}
		}
		uploadBatch(0, nextStep, listener);
	}

	// Step 0 uploads chameleon files, step 1 required files, any other step optional files
	public void uploadBatch(int step, StepCallback linker, UploadListener listener) {
		ArrayList files = this.optionalFiles;
		if (step == 0) {
			files = this.chameleonFiles;
		} else if (step == 1) {
			files = this.requiredFiles;
			this.failedRequiredFiles.clear();
		} else {
			this.failedOptionalFiles.clear();
		}
		// An empty step starts no task and is reported to the linker as finished with zero counts.
		if (files == null || files.size() == 0) {
			linker.onStepFinished(step, 0, 0, listener);
			return;
		}
		BatchUploadCallback callback = new BatchUploadCallback(this, step, listener, linker);
		synchronized (this.lock) {
			TaskRunner.run(new UploadTask(files, callback,1));
		}
	}

	public void notifyFinish(UploadListener listener, String cloudStatus) {
		String optionalsCount = String.valueOf(this.optionalFiles.size());
		String requiredsCount = String.valueOf(this.requiredFiles.size());
		// Details alternate key and value; an empty failed list is sent as the text "null".
		String failedRequiredText = this.failedRequiredFiles.size()==0 ? "null" : this.failedRequiredFiles.toString();
		String failedOptionalText = this.failedOptionalFiles.size()==0 ? "null" : this.failedOptionalFiles.toString();
		String backupFlag = this.useBackup ? "YES" : "NO";
		String[] details = new String[]{"optionalsCount", optionalsCount, "requiredsCount", requiredsCount, "failedRequiredFiles", failedRequiredText, "failedOptionalFiles", failedOptionalText, "useBackup", backupFlag};
		listener.onFinish(this.allFiles.size(), this.errorCount, cloudStatus, details);
	}

	/**
	 * Returns the first match's file name, or "" when no item has this id.
	 */
	public String getFileName(int id) {
		synchronized (this.lock) {
			Iterator iterator = this.allFiles.iterator();
			while (iterator.hasNext()) {
				UploadItem item = (UploadItem) iterator.next();
				if (item.id == id) {
					return item.fileName;
				}
			}
		}
		return "";
	}

	/**
	 * Only the four item lists are replaced; failed lists, errorCount and nextId keep their
	 * values.
	 */
	public void clear() {
		synchronized (this.lock) {
			this.allFiles = new ArrayList();
			this.chameleonFiles = new ArrayList();
			this.requiredFiles = new ArrayList();
			this.optionalFiles = new ArrayList();
		}
	}
}
