/*
 * Checks Dataset's list operations, a save-and-load round trip in both formats, seeded random
 * generation, and that failed loads keep the existing samples. Each test writes its files in a
 * JUnit temporary directory.
 */
package classifier;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DatasetTest
{
    @TempDir
    Path dir;

    /**
     * These values print as scientific notation and as a long fraction, which tests that
     * Double.toString round-trips without loss.
     */
    private final Sample a = new Sample(new double[] {0.1, -2.5E-7}, new double[] {1.0 / 3});

    private final Sample b = new Sample(new double[] {1, 0}, new double[] {1});

    private Dataset dataset(Sample... samples)
    {
        Dataset dataset = new Dataset();
        for (Sample sample : samples)
        {
            dataset.addSample(sample);
        }
        return dataset;
    }

    private static String text(Dataset dataset)
    {
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        dataset.print(new PrintStream(printed));
        return printed.toString();
    }

    @Test
    void listOperations()
    {
        Dataset dataset = dataset(a, b);
        // The list becomes a, b, b, a. removeSample(0) leaves b, b, a, and removeSample(a) leaves
        // b, b, so getRandom can only return b.
        dataset.append(dataset(b, a));
        assertEquals(4, dataset.getSize());
        dataset.removeSample(0);
        dataset.removeSample(a);
        assertEquals(2, dataset.getSize());
        assertSame(b, dataset.getSamples().get(0));
        assertSame(b, dataset.getSamples().get(1));
        assertSame(b, dataset.getRandom());
        dataset.clearSamples();
        assertEquals(0, dataset.getSize());
    }

    @Test
    void savesAndLoadsByFileName() throws Exception
    {
        Dataset saved = dataset(a, b);
        for (String name : new String[] {"data.txt", "data.csv"})
        {
            String file = dir.resolve(name).toString();
            saved.save(file);
            // The set starts with b, so the comparison shows that load replaces the contents
            // instead of appending to them.
            Dataset loaded = dataset(b);
            loaded.load(file);
            assertEquals(text(saved), text(loaded), name);
        }
        assertEquals("0.1 -2.5E-7 ; 0.3333333333333333", Files.readAllLines(dir.resolve("data.txt")).get(0));
        assertEquals("x1,x2,y1", Files.readAllLines(dir.resolve("data.csv")).get(0));

        // The output column comes first and values carry spaces, so samples are split by header
        // name and not by position.
        Path csv = Files.writeString(dir.resolve("hand.csv"), "y1, x1, x2\n1, 0.5, 2\n");
        Dataset loaded = new Dataset();
        loaded.load(csv.toString());
        assertEquals("0.5 2.0 ; 1.0\n", text(loaded));
    }

    @Test
    void randomInit()
    {
        Dataset first = dataset(a);
        Dataset second = dataset(b);
        first.randomInit(7, 5);
        // The original samples differ but have the same shape, two inputs and one output, so the
        // same seed must print the same text.
        second.randomInit(7, 5);
        assertEquals(5, first.getSize());
        assertEquals(text(first), text(second));
        for (Sample sample : first.getSamples())
        {
            assertEquals(2, sample.getInputs().length);
            assertEquals(1, sample.getOutputs().length);
            assertTrue(sample.getInputs()[0] >= 0 && sample.getInputs()[0] < 1);
        }
        second.randomInit(8, 5);
        assertNotEquals(text(first), text(second));
        assertThrows(IllegalStateException.class, () -> new Dataset().randomInit(7, 5));
    }

    @Test
    void missingFileAndBadLine() throws Exception
    {
        Dataset dataset = dataset(a);
        String missing = dir.resolve("missing.txt").toString();
        assertTrue(assertThrows(UncheckedIOException.class, () -> dataset.load(missing)).getMessage().contains(missing));

        Path txt = Files.writeString(dir.resolve("bad.txt"), "1 ; 0\n1 0\n");
        Path csv = Files.writeString(dir.resolve("bad.csv"), "x1,y1\n1\n");
        for (Path file : new Path[] {txt, csv})
        {
            String message = assertThrows(IllegalArgumentException.class, () -> dataset.load(file.toString())).getMessage();
            assertTrue(message.contains(file + ", line 2"), message);
        }
        // Each failed load, including the missing file, left the original single sample in place.
        assertSame(a, dataset.getSamples().get(0));
        assertEquals(1, dataset.getSize());
    }
}
