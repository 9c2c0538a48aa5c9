package com.velrotia.app.base.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class FileProviderShareTest {
    @Test
    public void sharedFileIsHandedOnAsAContentUriOfTheAppsFileProvider() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(context.getCacheDir(), "export.log");
        Files.write(file.toPath(), "log line".getBytes(StandardCharsets.UTF_8));

        Uri uri = FileUtils.getUriForFile(context, file);
        assertEquals("content", uri.getScheme());
        assertEquals(context.getPackageName() + ".fileProvider", uri.getAuthority());
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            assertEquals("log line", out.toString(StandardCharsets.UTF_8.name()));
        }
    }
}
