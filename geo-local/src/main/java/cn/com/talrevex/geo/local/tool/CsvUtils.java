/*
 * Reads a UTF-8 CSV resource from the classpath and skips its first record as the header. Each
 * remaining row becomes an array of header.length values taken by column position, in file order.
 */
package cn.com.talrevex.geo.local.tool;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVParser;
import org.apache.commons.csv.CSVRecord;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class CsvUtils {
    private static final Logger log = LoggerFactory.getLogger(CsvUtils.class);

    public static List<String[]> read(String[] header, String filePath) {

        List<String[]> result = new LinkedList<>();
        // The leading "/" makes the path resolve from the classpath root rather than relative to
        // this class's package.
        try (Reader in = new InputStreamReader(CsvUtils.class.getResourceAsStream("/" + filePath), StandardCharsets.UTF_8)) {
            CSVFormat format = CSVFormat.Builder.create().setHeader(header).setSkipHeaderRecord(true).build();
            CSVParser parser = format.parse(in);
            List<CSVRecord> records = parser.getRecords();

            for (int i = 0; i < records.size(); i++) {
                CSVRecord record = records.get(i);
                String[] row = new String[header.length];
                for (int j = 0; j < header.length; j++) {
                    // Reads by position, not by header name, so a record with fewer columns than
                    // the header makes record.get throw.
                    row[j] = record.get(j);
                }
                result.add(row);
            }

        } catch (IOException e) {
            log.error("read geo file error, ", e);
            // The error is logged, then rethrown unchecked, so callers get an exception rather
            // than a partial list.
            throw new UncheckedIOException(e);
        }
        return result;
    }
}
