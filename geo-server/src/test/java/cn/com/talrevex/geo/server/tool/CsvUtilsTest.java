/*
 * Exercises the server module's CsvUtils.read on a file path. Each line becomes one String array
 * split at commas, in file order, and a missing file surfaces as UncheckedIOException.
 */
package cn.com.talrevex.geo.server.tool;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CsvUtilsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void readsEachLineSplitOnCommas() throws Exception {
        File file = folder.newFile("points.csv");
        // Written as UTF-8 into a temporary folder that JUnit deletes after the test.
        Files.write(file.toPath(), Arrays.asList("330106,wtmkjsck", "110102,wx4g0skk"), StandardCharsets.UTF_8);

        List<String[]> rows = CsvUtils.read(file.getPath());
        assertEquals(2, rows.size());
        assertArrayEquals(new String[]{"110102", "wx4g0skk"}, rows.get(1));
    }

    @Test(expected = UncheckedIOException.class)
    public void aMissingFileIsAnError() {
        CsvUtils.read(new File(folder.getRoot(), "missing.csv").getPath());
    }
}
