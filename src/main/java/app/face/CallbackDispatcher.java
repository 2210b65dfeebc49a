/*
 * Hands an API call's outcome to one of two receivers chosen by the constructor. Mode 0 writes
 * "result" (and on error a non-empty "msg") into the shared map, then calls notifyAll on the
 * target so a thread waiting on it can read the map; mode 1 sends the stored Message to the
 * activity's resultHandler, with arg1 set to 1 on error.
 */
package app.face;

import android.os.Message;
import android.text.TextUtils;

import com.veldavan.face.network.APICallback;
import com.veldavan.face.ui.FaceLoadingActivity;

import java.util.HashMap;
import java.util.Map;

public final class CallbackDispatcher implements APICallback {
	// 0: fills a result map and wakes the waiting thread; 1: forwards a Message to the activity's handler
	public final int mode;
	public final Object target;
	/**
	 * Result map in mode 0, Message in mode 1; each callback's casts rely on this pairing.
	 */
	public final Object payload;

	public CallbackDispatcher(HashMap payload, Object target) {
		this.mode = 0;
		this.payload = payload;
		this.target = target;
	}

	public CallbackDispatcher(FaceLoadingActivity target, Message payload) {
		this.mode = 1;
		this.target = target;
		this.payload = payload;
	}

	@Override
	public final void onError(String code, String message, String detail) {
		switch (this.mode) {
			case 0: {
				Map resultMap = (Map) this.payload;
				resultMap.put("result", Boolean.FALSE);
				if (!TextUtils.isEmpty(message)) {
					resultMap.put("msg", message);
				}
				// notifyAll needs the target's monitor held, and the map is filled first so the
				// woken thread sees the outcome.
				synchronized (this.target) {
					try {
						this.target.notifyAll();
					} catch (Throwable t) {
					}
				}
				break;
			}
			default: {
				Message errorMsg = (Message) this.payload;
				errorMsg.arg1 = 1;
				((FaceLoadingActivity) this.target).resultHandler.sendMessage(errorMsg);
				break;
			}
		}
	}

	@Override
	public final void onSuccess(Object result) {
		switch (this.mode) {
			case 0: {
				Map successMap = (Map) result;
				Map resultMap = (Map) this.payload;
				resultMap.put("result", Boolean.TRUE);
				synchronized (this.target) {
					try {
						this.target.notifyAll();
					} catch (Throwable t) {
					}
				}
				break;
			}
			default: {
				String ticket = (String) result;
				Message ticketMsg = (Message) this.payload;
				((FaceLoadingActivity) this.target).resultHandler.sendMessage(ticketMsg);
				break;
			}
		}
	}
}
