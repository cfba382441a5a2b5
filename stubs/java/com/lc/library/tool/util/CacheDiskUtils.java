// Stand-in for the lc library's disk cache: string values kept in one properties file in the app's files dir,
// written through on every put so they survive a restart.
package com.lc.library.tool.util;

import android.app.Application;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public final class CacheDiskUtils {

    private static final String FILE_NAME = "cache_disk_utils.properties";
    private static CacheDiskUtils instance;

    private final Application app;
    private final File file;
    private final Properties values = new Properties();

    private CacheDiskUtils(Application app) {
        this.app = app;
        file = new File(app.getFilesDir(), FILE_NAME);
        if (file.exists()) {
            try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
                values.load(reader);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    /** One instance per Application: a new Application (a restart) reads the file afresh. */
    public static synchronized CacheDiskUtils getInstance() {
        Application app = Utils.getApp();
        if (instance == null || instance.app != app) {
            instance = new CacheDiskUtils(app);
        }
        return instance;
    }

    public synchronized String getString(String key, String defaultValue) {
        return values.getProperty(key, defaultValue);
    }

    /** A null value removes the key. */
    public synchronized void put(String key, String value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.setProperty(key, value);
        }
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            values.store(writer, null);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
