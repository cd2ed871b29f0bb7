/*
 * Kind of progress passed to BackgroundTask.publishProgress, which forwards only the values.
 */
package unnamed;

public enum ProgressType {
	update1
}
