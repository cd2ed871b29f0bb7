/*
 * AsyncTask base that lets subclasses throw from runInBackground; any exception is printed and
 * turned into TaskResult.failed. The framework's one-argument onPostExecute forwards to the
 * two-argument one with a null extra.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

public abstract class BackgroundTask extends AsyncTask<Object, Object, TaskResult> {
	public BackgroundTask(Context context) {
	}

	protected abstract TaskResult runInBackground(Object... params) throws Exception;

	protected abstract void onPostExecute(TaskResult result, Object extra);

	@Override
	protected TaskResult doInBackground(Object... params) {
		try {
			return runInBackground(params);
		} catch (Exception e) {
			e.printStackTrace();
			return TaskResult.failed;
		}
	}

	@Override
	protected void onPostExecute(TaskResult result) {
		onPostExecute(result, null);
	}

	protected void publishProgress(ProgressType type, Object... values) {
		// Passes only the values on to AsyncTask; the type argument is not forwarded.
		publishProgress(values);
	}
}
