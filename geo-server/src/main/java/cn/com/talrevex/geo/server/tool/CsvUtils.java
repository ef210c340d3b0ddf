/*
 * Reads a comma-separated text file fully into memory as one string array per line.
 */
package cn.com.talrevex.geo.server.tool;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CsvUtils {

    private static final Logger log = LoggerFactory.getLogger(CsvUtils.class);

    /**
     * Splits on every comma with no quote handling, and String.split drops trailing empty fields,
     * so a,b,, gives two values; FileReader uses the platform default charset. An I/O failure is
     * logged and rethrown unchecked, and an empty file yields an empty list.
     */
    public static List<String[]> read(String filePath) {
        List<String[]> result = new LinkedList<>();
        String line = "";
        try (BufferedReader reader = new BufferedReader(new FileReader(filePath))) {
            while ((line = reader.readLine()) != null) {
                result.add(line.split(","));
            }
        } catch (IOException e) {
            log.error("read geo file error, ", e);
            throw new UncheckedIOException(e);
        }
        return result;
    }

}
