/*
 * Stores Java-serialized objects as files named by key inside dir, which must be set before the
 * first use.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class CacheStore {
	public static File dir;

	public static void save(Object value, String key) {
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(dir, key)))) {
			out.writeObject(value);
		} catch (IOException e) {
			// Write failures are only printed, and the caller gets no signal.
			e.printStackTrace();
		}
	}

	public static Object load(String key) {
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(new File(dir, key)))) {
			return in.readObject();
		} catch (Exception e) {
			return null;
		}
	}
}
