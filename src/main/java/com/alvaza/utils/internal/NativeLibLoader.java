/*
 * Loads three native libraries in a fixed order, either by absolute path from jni/<abi> folders
 * under a directory given to init, or by name through System.loadLibrary when that directory is
 * null or missing. A static flag makes init act only once, so a later call with another directory
 * changes nothing. Before each load by path, the ABI folder is put at the front of the native
 * library directory list that is reached by reflection through BaseDexClassLoader.pathList.
 */
package com.alvaza.utils.internal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import com.alvaza.base.lib.utils.CpuInfoReader;

import dalvik.system.PathClassLoader;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;

public class NativeLibLoader {
	/**
	 * Set only after all three loads return; if one throws UnsatisfiedLinkError the flag stays
	 * false, and the next init call tries all three again.
	 */
	public static boolean loaded;
	private static File libDir;

	@SuppressLint("UnsafeDynamicallyLoadedCode")
	private static void loadNative(Context context, String name) {
		if (libDir != null && libDir.exists()) {
			File soFile;
			// x86 is checked first. Otherwise the ABI follows the running process, so a 32-bit
			// process on a 64-bit device still gets armeabi-v7a, e.g.
			// jni/armeabi-v7a/libAlvaZa.so.
			if (CpuInfoReader.isX86CPU())
				soFile = new File(libDir, String.format("jni/x86/lib%s.so", name));
			else {
				String abi = is64Bit(context) ? "arm64-v8a" : "armeabi-v7a";
				soFile = new File(libDir, String.format("jni/%s/lib%s.so", abi, name));
			}
			// Registers the folder that holds the .so file, which is jni/<abi>, and must run
			// before System.load.
			addNativeLibDir(context, soFile.getParentFile());
			System.load(soFile.getAbsolutePath());
		} else
			System.loadLibrary(name);

	}

	public static void init(Context context, File libDir) {
		if (!loaded) {
			NativeLibLoader.libDir = libDir;
			loadNative(context, "VEBase");
			loadNative(context, "AlvaZa");
			loadNative(context, "AlvaZaImpl");
			loaded = true;
		}
	}

	public static boolean isLoaded() {
		return loaded;
	}


	/**
	 * A directory already in the list, compared with File.equals, is not added twice. Any
	 * reflection or cast failure is caught and ignored, so loading still goes ahead by absolute
	 * path.
	 */
	private static void addNativeLibDir(Context context, File nativeLibraryDir) {
		try {
			// Get the class loader
			PathClassLoader classLoader = (PathClassLoader) context.getClassLoader();
			// Use reflection to loop up to the DexPathList which contains the
			// native library directories of the app
			Field pathListField = Class.forName("dalvik.system.BaseDexClassLoader").getDeclaredField("pathList");
			pathListField.setAccessible(true);
			Object dexPathList = pathListField.get(classLoader);

			Field nativeLibrariesField = dexPathList.getClass().getDeclaredField("nativeLibraryDirectories");
			nativeLibrariesField.setAccessible(true);
			ArrayList<File> nativeLibraryDirectories = (ArrayList<File>) CollectionUtils
					.cast(nativeLibrariesField
							.get(dexPathList));
			boolean needAdd = true;
			if (nativeLibraryDirectories != null) {
				for (File directory : nativeLibraryDirectories) {
					if (isSameFile(directory, nativeLibraryDir)) {
						needAdd = false;
						break;
					}
				}
			}
			// Insert your new native lib directory at index 0
			if (needAdd) {
				ArrayList<File> newList = nativeLibraryDirectories != null ? (ArrayList<File>) CollectionUtils
						.cast(nativeLibraryDirectories.clone())
						: new ArrayList<File>();
				newList.add(0, nativeLibraryDir);
				nativeLibrariesField.set(dexPathList, newList);
			}
		} catch (Exception anyExp) {
		}
	}

	private static boolean isSameFile(File file1, File file2) {
		// Two nulls count as the same file; a null first argument against a non-null second does
		// not.
		return file1 == file2 || file1 != null && file1.equals(file2);
	}

	private static boolean is64Bit(Context appContext) {
		return android.os.Process.is64Bit();
	}

	private static boolean isArm64Device() {
		String abi = null;
		// Only the first supported ABI is checked; an empty array gives false.
		String[] abis = Build.SUPPORTED_ABIS;
		if (abis.length > 0)
			abi = abis[0];
		if (abi != null)
			return abi.contains("arm64");
		return false;
	}
}
