/*
 * Decodes an image file into a Bitmap and returns null rather than throwing when the file is
 * missing or cannot be read. loadFromPath opens the file and passes its descriptor to
 * decodeDescriptor, then closes the stream once decoding is done.
 */
package core.base.utils.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class BitmapUtil {

	public static Bitmap decodeDescriptor(FileDescriptor fileDes) {
		// Decodes at full resolution in RGB_565, which uses two bytes per pixel and has no alpha
		// channel. Any exception returns null, and so does any data the decoder cannot read.
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = 1;
		try {
			options.inPurgeable = true;
			options.inInputShareable = true;
			options.inPreferredConfig = Bitmap.Config.RGB_565;
			return BitmapFactory.decodeFileDescriptor(fileDes, null, options);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public static Bitmap loadFromPath(String path) {
		File file = new File(path);
		if (!file.exists()) {
			return null;
		}
		Bitmap bitmap = null;
		FileInputStream fs = null;
		try {
			fs = new FileInputStream(file);
			bitmap = decodeDescriptor(fs.getFD());
		} catch (FileNotFoundException e) {
			Log.e("FileNotFound", path + "not found");
		} catch (IOException e) {
			Log.e("IOException", path + "read error");
		} finally {
			if (fs != null) {
				try {
					fs.close();
				} catch (IOException e) {
					Log.e("IOException", path + "close error");
				}
			}
		}
		return bitmap;
	}

}
