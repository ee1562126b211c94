/*
 * Static helpers for whole-file reads and writes of text and bytes, single-file and asset copies,
 * recursive folder copy and recursive deletion. The copy methods stream through a 1024-byte buffer
 * and report failure as a false return, while the read and write methods let IOException escape to
 * the caller. Each method opens and closes its own streams, so calls share no state; closeQuietly
 * is the common cleanup for the copy paths.
 */
package com.sydara.autopaint.common;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;

public class FileIO {

	public static String ReadAllText(File file) throws IOException {
		byte[] bytes = new byte[(int) file.length()];
		FileInputStream fin = new FileInputStream(file);
		try {
			fin.read(bytes);// 将文件中的数据读到字节数组中
		} finally {
			fin.close();
		}
		// The bytes are decoded with the platform default charset, whereas WriteAllText always
		// encodes as UTF-8.
		return new String(bytes);
	}

	public static void WriteAllText(File file, String content)
			throws IOException {
		FileOutputStream fout = new FileOutputStream(file);
		fout.write(content.getBytes("utf-8"));
		fout.close();
	}

	public static void WriteCAllText(File file, String content)
			throws IOException {
		FileOutputStream fout = null;
		BufferedWriter bw = null;

		try {
			fout = new FileOutputStream(file);
			bw = new BufferedWriter(new OutputStreamWriter(fout, "UTF_8"), 1024);
			// byte order mark
			bw.write(0xfeff);
			bw.write(content);

			bw.flush();

		} catch (Exception e) {
			throw new IOException(e);
		} finally {
			// Closing the BufferedWriter also closes the wrapped stream, so fout is closed
			// directly only when the writer was never built.
			if (bw != null)
				bw.close();
			else if (fout != null)
				fout.close();
		}

	}

	public static void WriteAllBytes(File file, byte[] bytes) throws IOException {
		FileOutputStream fout = new FileOutputStream(file);
		fout.write(bytes);
		fout.close();
	}

	public static boolean copyfile(File fromFile, File toFile) {
		if (fromFile.isDirectory())
			return false;
		// A directory target means copying into it under the source's name, e.g. a.txt into /data
		// becomes /data/a.txt; a path ending in .reg is used as the target itself.
		if (toFile.isDirectory() && !toFile.getPath().endsWith(".reg"))
			toFile = new File(toFile, fromFile.getName());
		if (toFile.exists())
			toFile.delete();
		FileInputStream in = null;
		FileOutputStream out = null;
		try {
			in = new FileInputStream(fromFile);
			out = new FileOutputStream(toFile);
			int len;
			byte[] buffer = new byte[1024];
			while ((len = in.read(buffer)) > 0)
				out.write(buffer, 0, len);
			in.close();
			out.close();
		} catch (Exception e) {
			return false;
		} finally {
			// On success the streams are already closed; these calls cover the exception path and
			// ignore any error from a second close.
			closeQuietly(in);
			closeQuietly(out);
		}
		return true;
	}

	public static boolean copyfile(Context m_Context, File toFile) {
		if (toFile.exists())
			toFile.delete();
		InputStream in = null;
		FileOutputStream out = null;
		try {
			AssetManager assetManager = m_Context.getResources().getAssets();
			in = assetManager.open(toFile.getName());
			out = new FileOutputStream(toFile);
			int len;
			byte[] buffer = new byte[1024];
			while ((len = in.read(buffer)) > 0)
				out.write(buffer, 0, len);
			in.close();
			out.close();
		} catch (Exception e) {
			return false;
		} finally {
			closeQuietly(in);
			closeQuietly(out);
		}
		return true;
	}

	public static boolean copyfolder(File fromFile, File toFile) {
		if (!fromFile.exists())
			return false;
		if (!toFile.isDirectory())
			return false;
		if (!toFile.exists())
			toFile.mkdirs();
		if (fromFile.isFile())
			return FileIO.copyfile(fromFile, toFile);
		else {
			// Each child is copied into a subfolder of toFile named after fromFile, created if
			// absent; the first failing child stops the loop and returns false.
			for (File f : fromFile.listFiles()) {
				File tf = new File(toFile, fromFile.getName());
				if (!tf.exists())
					tf.mkdirs();
				if (!copyfolder(f, tf))
					return false;
			}
		}
		return true;
	}

	/**
	 * 递归删除文件夹
	 */
	public static void deletefiles(File f) {
		if (f.isDirectory()) {
			File[] fs = f.listFiles();
			// Children are removed first because File.delete cannot remove a non-empty directory.
			for (File i : fs) {
				deletefiles(i);
			}
		}
		f.delete();
	}

	private static void closeQuietly(Closeable c) {
		if (c == null)
			return;
		try {
			c.close();
		} catch (IOException e) {
		}
	}
}
