package com.velrotia.app.base.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FileProviderShareTest {
    @Before
    public void freshFileProvider() throws Exception {
        // FileProvider keeps each authority's roots in a static cache: an earlier test's cache folder would stay there
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // The field is private to FileProvider, so reflection has to open it before reading.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void sharedFileIsHandedOnAsAContentUriOfTheAppsFileProvider() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(context.getCacheDir(), "export.log");
        Files.write(file.toPath(), "log line".getBytes(StandardCharsets.UTF_8));

        // The URI comes from FileUtils, so the authority check below pins the authority that
        // FileUtils uses.
        Uri uri = FileUtils.getUriForFile(context, file);
        assertEquals("content", uri.getScheme());
        assertEquals(context.getPackageName() + ".fileProvider", uri.getAuthority());
        // Reading through the content resolver proves the URI resolves back to the file written
        // above, not only that it is well formed.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            assertEquals("log line", out.toString(StandardCharsets.UTF_8.name()));
        }
    }
}
