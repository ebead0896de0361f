/*
 * Writes every bus event it receives to a UTF-8 log file as a timestamp plus toString, when
 * enabled. The file's length is capped at about 250 lines. The in-memory lineCount is seeded from
 * the existing file and raised on each successful write. When it exceeds LOG_TAIL_SIZE, rotateLog
 * closes the writer, reads the file back, truncates it, and rewrites only the newest lines. All
 * I/O errors are logged and swallowed, and a null writer turns writes into no-ops.
 */
package com.avast.android.mobilesecurity.bus;

import com.obvivik.tablet.billing.CursorUtils;
import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.Subscribe;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class BusLogWriter {

    /**
     * Rotation runs once the count goes above this value, and it keeps 25 fewer lines (225) so the
     * next rotation is not immediate.
     */
    private static final int LOG_TAIL_SIZE = 250;

    private int lineCount;

    private File logFile;

    private Writer writer;

    private boolean enabled;

    @Inject
    public BusLogWriter(@Named("bus_log_file") File logFile, @Named("bus_log_enabled") Boolean enabled) {
        this.logFile = logFile;
        this.lineCount = countLines();
        this.writer = openWriter(true);
        this.enabled = enabled;
    }

    /**
     * Counts number of lines in log file
     */
    @SuppressFBWarnings(value = "RV_DONT_JUST_NULL_CHECK_READLINE", justification = "We just count the lines.")
    private int countLines() {
        int lineCount = 0;
        BufferedReader reader = null;

        try {
            reader =
                new BufferedReader(new InputStreamReader(new FileInputStream(logFile), "UTF-8"));

            while (reader.readLine() != null) {
                lineCount++;
            }
        } catch (IOException e) {
            FeatureTags.bus.log(e, "Can't read from the log file.");
            // Unreadable or missing files count as 0, so the first rotation waits for 251 new
            // lines.
            return 0;
        } finally {
            CursorUtils.closeQuietly(reader);
        }

        return lineCount;
    }

    /**
     * With append false, FileOutputStream truncates the file. A null return leaves writeLine
     * silently doing nothing.
     */
    private Writer openWriter(boolean append) {
        Writer writer = null;

        try {
            writer = new OutputStreamWriter(new FileOutputStream(logFile, append), "UTF-8");
        } catch (IOException e) {
            FeatureTags.bus.log(e, "Can't write to the log file.");
        }

        return writer;
    }

    @Subscribe
    public void onAnything(Object event) {
        if (!enabled) {
            return;
        }

        // Each line is epoch milliseconds, a space, then the event's toString.
        writeLine(System.currentTimeMillis() + " " + event.toString());

        rotateLog();
    }

    private void writeLine(String line) {
        try {
            if (writer != null) {
                writer.write(line);
                // Writes character 10, a line feed, after every entry.
                writer.write(10);
                writer.flush();
                // Counted only when the write and flush succeed, so a failed write does not
                // advance rotation.
                lineCount++;
            }
        } catch (IOException e) {
            FeatureTags.bus.log(e, "Can't write to the log file.");
        }
    }

    private void rotateLog() {
        if (lineCount > LOG_TAIL_SIZE) {
            closeWriter();

            List<String> lines = readLines();
            // Reset before rewriting, because writeLine increments the count for each kept line.
            lineCount = 0;

            // open the writer again and do not append the data
            writer = openWriter(false);

            // When the read returns 250 lines or fewer, for example after a read error gives an
            // empty list, the file stays truncated and the count stays 0.
            if (lines.size() <= LOG_TAIL_SIZE) {
                return;
            }

            for (int i = lines.size() - (LOG_TAIL_SIZE - 25); i < lines.size(); i++) {
                writeLine(lines.get(i));
            }
        }
    }

    private void closeWriter() {
        try {
            if (writer != null) {
                try {
                    writer.flush();
                } finally {
                    writer.close();
                }
            }
            writer = null;
        } catch (IOException e) {
            FeatureTags.bus.log(e, "Can't write to the log file.");
        }
    }

    private List<String> readLines() {
        List<String> lines = new ArrayList<>();
        BufferedReader reader = null;

        try {
            reader =
                new BufferedReader(new InputStreamReader(new FileInputStream(logFile), "UTF-8"));

            String line;
            while ((line = reader.readLine()) != null) {
                lines.add(line);
            }
        } catch (IOException e) {
            FeatureTags.bus.log(e, "Can't read from the log file.");
        } finally {
            CursorUtils.closeQuietly(reader);
        }

        return lines;
    }
}
