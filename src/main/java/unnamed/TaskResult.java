/*
 * Outcome of a BackgroundTask; failed is returned whenever runInBackground throws.
 */
package unnamed;

public enum TaskResult {
	success, failed
}
