/*
 * Holds an in-memory list of Sample objects and moves it to and from files in two formats. The
 * text format is the lines Sample.print writes, with inputs and outputs split by ";". The CSV
 * format has a header row, and columns whose names start with "y" are outputs. load and save pick
 * the format by the ".csv" suffix, then go through the private read and write helpers. read parses
 * every line into a fresh list and swaps it in only at the end.
 */
package classifier;

import interfaces.IDataset;

import java.io.IOException;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.function.Consumer;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.stream.Stream;

/**
 * Datová sada, seznam vzorků. Umí je načíst ze souboru a uložit do něj ve formátu txt
 * (řádky, jak je vypisuje Sample.print) nebo csv (záhlaví x1,...,y1,..., pak vzorek na řádek)
 *
 */
public class Dataset implements IDataset
{
    /**
     * Vzorky datové sady
     */
    protected ArrayList<Sample> samples = new ArrayList<Sample>();

    /**
     * Generátor pseudonáhodných čísel pro výběr náhodného vzorku
     */
    protected Random random = new Random();

    @Override
    public void loadFromText(String filename)
    {
        read(filename, false);
    }

    @Override
    public void loadFromCsv(String filename)
    {
        read(filename, true);
    }

    @Override
    public void load(String filename)
    {
        // The suffix check is case-sensitive, so "data.CSV" or a name without a suffix is read as
        // text; save applies the same rule, so a saved file loads back in its own format.
        if (filename.endsWith(".csv"))
        {
            loadFromCsv(filename);
        }
        else
        {
            loadFromText(filename);
        }
    }

    @Override
    public void save(String filename)
    {
        if (filename.endsWith(".csv"))
        {
            saveToCsvFile(filename);
        }
        else
        {
            saveToTextFile(filename);
        }
    }

    @Override
    public void saveToTextFile(String filename)
    {
        write(filename, this::print);
    }

    @Override
    public void saveToCsvFile(String filename)
    {
        write(filename, out -> {
            // An empty set writes an empty file with no header; the header counts come from the
            // first sample only.
            if (!samples.isEmpty())
            {
                // The columns of the first sample: x1..xn for the inputs, y1..ym for the outputs.
                out.println(Stream.concat(
                        IntStream.rangeClosed(1, samples.get(0).getInputs().length).mapToObj(i -> "x" + i),
                        IntStream.rangeClosed(1, samples.get(0).getOutputs().length).mapToObj(i -> "y" + i))
                        .collect(Collectors.joining(",")));
            }
            for (Sample sample : samples)
            {
                out.println(Sample.join(sample.getInputs(), ",") + "," + Sample.join(sample.getOutputs(), ","));
            }
        });
    }

    @Override
    public int getSize()
    {
        return samples.size();
    }

    @Override
    public ArrayList<Sample> getSamples()
    {
        // Returns the live list, not a copy, so changes made through it change this set. read and
        // randomInit replace the field, so a list taken earlier no longer tracks the set after
        // they run.
        return samples;
    }

    @Override
    public void randomInit(long seed, int size)
    {
        if (samples.isEmpty())
        {
            throw new IllegalStateException("An empty data set has no sample to take the number of inputs and outputs from");
        }
        // The counts come from the first sample, which is why the empty check above is needed; the
        // old samples are then discarded.
        int inputs = samples.get(0).getInputs().length;
        int outputs = samples.get(0).getOutputs().length;
        Random rand = new Random(seed);
        ArrayList<Sample> generated = new ArrayList<Sample>();
        for (int i = 0; i < size; i++)
        {
            // Random.doubles gives values in [0, 1), so the same seed and counts give the same
            // list every time; a size of zero or less leaves the set empty.
            generated.add(new Sample(rand.doubles(inputs).toArray(), rand.doubles(outputs).toArray()));
        }
        samples = generated;
    }

    @Override
    public Sample getRandom()
    {
        // On an empty set nextInt(0) throws IllegalArgumentException.
        return samples.get(random.nextInt(samples.size()));
    }

    @Override
    public void append(Dataset data)
    {
        samples.addAll(data.getSamples());
    }

    @Override
    public void clearSamples()
    {
        samples.clear();
    }

    @Override
    public void removeSample(int index)
    {
        samples.remove(index);
    }

    @Override
    public void removeSample(Sample sample)
    {
        // Sample does not override equals, so this removes the first element that is this very
        // object.
        samples.remove(sample);
    }

    @Override
    public void addSample(Sample sample)
    {
        samples.add(sample);
    }

    @Override
    public void print(PrintStream printTo)
    {
        for (Sample sample : samples)
        {
            sample.print(printTo);
        }
    }

    /**
     * Načte vzorky ze souboru a nahradí jimi obsah sady. Při chybě zůstane sada beze změny
     * 
     * @param filename      Soubor k načtení
     * @param csv           Soubor je ve formátu csv, jinak txt
     */
    private void read(String filename, boolean csv)
    {
        List<String> lines;
        try
        {
            lines = Files.readAllLines(Path.of(filename), StandardCharsets.UTF_8);
        }
        catch (IOException e)
        {
            throw new UncheckedIOException("Cannot read " + filename, e);
        }
        // A column whose header starts with "y" is an output, any other an input.
        String[] header = csv && !lines.isEmpty() ? lines.get(0).split(",") : null;
        ArrayList<Sample> loaded = new ArrayList<Sample>();
        // For an empty CSV file the header is null, but the loop body never runs, so the set
        // becomes empty.
        for (int i = csv ? 1 : 0; i < lines.size(); i++)
        {
            String line = lines.get(i);
            try
            {
                loaded.add(csv ? parseCsv(header, line) : parseText(line));
            }
            catch (IllegalArgumentException | IndexOutOfBoundsException e)
            {
                throw new IllegalArgumentException(filename + ", line " + (i + 1) + ": no sample: " + line, e);
            }
        }
        // This is reached only when every line parsed, so any failure keeps the old samples.
        samples = loaded;
    }

    private static Sample parseText(String line)
    {
        // Without ";" indexOf gives -1 and substring(0, -1) throws. "0.5  2 ; 1" gives {0.5, 2}
        // and {1}. An empty side splits to one empty string, which parseDouble rejects.
        int separator = line.indexOf(';');
        return new Sample(parse(line.substring(0, separator).trim().split("\\s+")),
                parse(line.substring(separator + 1).trim().split("\\s+")));
    }

    private static Sample parseCsv(String[] header, String line)
    {
        // The -1 limit keeps trailing empty fields, so "1,2," fails on its third value instead of
        // passing as two values.
        double[] values = parse(line.split(",", -1));
        if (values.length != header.length)
        {
            throw new IllegalArgumentException(header.length + " values expected");
        }
        return new Sample(columns(header, values, false), columns(header, values, true));
    }

    private static double[] columns(String[] header, double[] values, boolean output)
    {
        // Keeps column order within each group: header "y1, x1, x2" with row "1, 0.5, 2" gives
        // inputs {0.5, 2} and outputs {1}. "Y1" counts as an input.
        return IntStream.range(0, header.length)
                .filter(j -> header[j].trim().startsWith("y") == output)
                .mapToDouble(j -> values[j]).toArray();
    }

    private static double[] parse(String[] values)
    {
        return Arrays.stream(values).mapToDouble(Double::parseDouble).toArray();
    }

    private static void write(String filename, Consumer<PrintStream> writer)
    {
        // The file is created or truncated. A failure to open it, such as a missing directory,
        // becomes an UncheckedIOException naming the file.
        try (PrintStream out = new PrintStream(filename, StandardCharsets.UTF_8))
        {
            writer.accept(out);
        }
        catch (IOException e)
        {
            throw new UncheckedIOException("Cannot write " + filename, e);
        }
    }
}
