/*
 * Downloads the file at the URL passed as the first argument on a background thread and saves it
 * to app-private storage under a fixed name. doInBackground turns the outcome into a code: 0 for
 * HTTP 200, 4 for 404, 2 for a malformed URL, and 3 for any other status or exception.
 * onPostExecute then hands that code to the controller's audioAdRetrieved on the UI thread.
 */
package com.zallerio;

import android.content.Context;
import android.os.AsyncTask;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class AdAudioTask extends AsyncTask<String, Integer, Integer> {

	private AdController controller;
	private Context context;

	private final int RESULT_SUCCESS = 0, RESULT_IO_ERROR = 2, RESULT_ERROR = 3, RESULT_NOT_FOUND = 4;
	private final String FILE_NAME = "audioads.mp3";

	public AdAudioTask(AdController controller, Context context) {
		this.controller = controller;
		this.context = context;
	}

	@Override
	protected Integer doInBackground(String... ad) {
		HttpURLConnection conn = null;

		try {
			// Connect to ad server
			URL url = new URL(ad[0]);
			conn = (HttpURLConnection) url.openConnection();
			conn.setRequestMethod(AdWakeLock.C(""));
			conn.setConnectTimeout(5000);
			conn.connect();

			// Read response
			int ret = RESULT_ERROR;
			switch (conn.getResponseCode()) {
			case HttpURLConnection.HTTP_OK:
				ret = RESULT_SUCCESS;
				InputStream i = conn.getInputStream();
				// Without append mode, each successful download replaces the previous file.
				FileOutputStream o = context.openFileOutput(FILE_NAME, Context.MODE_PRIVATE);

				try {
					byte[] buffer = new byte[128];
					int length;

					// The loop stops when read returns -1 at end of stream.
					while ((length = i.read(buffer)) > 0) {
						o.write(buffer, 0, length);
					}
				} finally {
					try {
						i.close();
					} catch (IOException e) {
					} finally {
						// Failures while flushing or closing the file are reported as errors
						o.flush();
						// An exception from flush or close reaches the outer IOException handler,
						// so the task returns 3 even though ret was already 0.
						o.close();
					}
				}
				break;
			case HttpURLConnection.HTTP_NOT_FOUND:
				ret = RESULT_NOT_FOUND;
				break;
			}

			return ret;
		} catch (MalformedURLException e) {
			return RESULT_IO_ERROR;
		} catch (IOException e) {
			return RESULT_ERROR;
		} catch (Exception e) {
			return RESULT_ERROR;
		} finally {
			// This runs on every exit, including the returns inside the catch blocks.
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	@Override
	protected void onPostExecute(Integer result) {
		controller.audioAdRetrieved(result);
	}

	@Override
	protected void onProgressUpdate(Integer... progress) {
	}

	@Override
	protected void onCancelled() {
		AdLog.d("LBAdController", AdWakeLock.C(""));
		super.onCancelled();
	}

	@Override
	protected void onPreExecute() {
	}

}
