package com.obvivik.tablet.billing;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The cleaner's delete of a junk folder tree: everything goes except a protected folder and the folders above it. */
@RunWith(RobolectricTestRunner.class)
public class FileDeleterTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static File file(File dir, String name, int size) throws IOException {
        dir.mkdirs();
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[size]);
        }
        return f;
    }

    @Test
    public void deletesTheTreeButKeepsTheProtectedFolderAndItsParents() throws IOException {
        File cache = tmp.newFolder("app-cache");
        File thumbs = new File(cache, "thumbs");
        File keep = new File(cache, "media/keep");
        File junk1 = file(cache, "a.tmp", 1024);
        File junk2 = file(thumbs, "t1.jpg", 2048);
        File kept = file(keep, "photo.jpg", 10);

        boolean result = FileDeleter.deleteWithExclude(cache, Collections.singleton(keep));

        assertTrue(result);
        assertFalse(junk1.exists());
        assertFalse(junk2.exists());
        assertFalse(thumbs.exists());
        assertTrue(kept.exists());
        assertTrue(keep.getParentFile().exists());
        assertTrue(cache.exists());
    }

    @Test
    public void withNothingProtectedTheWholeFolderGoes() throws IOException {
        File cache = tmp.newFolder("cache2");
        file(new File(cache, "x/y"), "big.bin", 4096);

        assertTrue(FileDeleter.deleteWithExclude(cache, Collections.<File>emptySet()));
        assertFalse(cache.exists());
    }
}
