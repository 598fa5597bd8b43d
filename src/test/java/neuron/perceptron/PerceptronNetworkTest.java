/*
 * Trains a 2-2-1 network on XOR with a fixed seed. Learn's console output is captured and the last
 * printed line is parsed. The tests check a full 3000-epoch run, an early stop at an error limit,
 * and a recall through a plain Layer.
 */
package neuron.perceptron;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import classifier.Dataset;
import classifier.Sample;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Random;

import neuron.InputLayer;
import neuron.Layer;

import org.junit.jupiter.api.Test;

class PerceptronNetworkTest
{
    /**
     * Each row holds x1, x2 and the XOR target.
     */
    private final double[][] xor = {{0, 0, 0}, {1, 0, 1}, {0, 1, 1}, {1, 1, 0}};

    private final PerceptronNetwork network = new PerceptronNetwork();

    /**
     * Naučí síť z PerceptronTest na jeho datech a vrátí poslední řádek výpisu učení
     */
    private String learn(double error)
    {
        InputLayer inputs = new InputLayer(2);
        PerceptronLayer hidden = new PerceptronLayer(2, inputs);
        network.addLayer(inputs);
        network.addLayer(hidden);
        network.addLayer(new PerceptronLayer(1, hidden));
        Dataset dataset = new Dataset();
        for (int i = 0; i < 10; i++)
        {
            // i % 4 runs 0 to 3 and back, so ten samples repeat the first two rows three times and
            // the rest twice.
            double[] row = xor[i % 4];
            dataset.addSample(new Sample(new double[] {row[0], row[1]}, new double[] {row[2]}));
        }
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Learn prints progress to System.out; the finally block restores the original stream even
        // if Learn throws.
        System.setOut(new PrintStream(printed));
        try
        {
            network.Learn(dataset, -0.3, 0.3, new Random(10), 0.8, 0, error, 3000);
        }
        finally
        {
            System.setOut(out);
        }
        String[] lines = printed.toString().split("\n");
        return lines[lines.length - 1];
    }

    @Test
    void learnsXor()
    {
        // A limit of 0 stops only on an exact zero error, so the loop runs all 3000 epochs. Learn
        // prints epoch 3000 because it equals the epoch count.
        String last = learn(0);
        assertTrue(last.startsWith("Epoch 3000: error "), last);
        assertTrue(Double.parseDouble(last.substring(last.lastIndexOf(' '))) < 0.01, last);
        for (double[] row : xor)
        {
            assertEquals(row[2], network.recall(new double[] {row[0], row[1]})[0], 0.1);
        }
    }

    @Test
    void stopsAtError()
    {
        // Learn prints the first epoch whose error is at most 0.1 even when it is not a multiple
        // of 100. That line is last, so it must lie strictly between 1 and 3000.
        String last = learn(0.1);
        int epoch = Integer.parseInt(last.substring("Epoch ".length(), last.indexOf(':')));
        assertTrue(epoch > 1 && epoch < 3000, last);
        assertTrue(Double.parseDouble(last.substring(last.lastIndexOf(' '))) <= 0.1, last);
    }

    @Test
    void recallsThroughLayerBuiltOnPreviousLayer()
    {
        InputLayer inputs = new InputLayer(2);
        network.addLayer(inputs);
        network.addLayer(new Layer(1, inputs));
        // zero weights and threshold give the sigmoid of zero
        assertEquals(0.5, network.recall(new double[] {1, 1})[0]);
    }
}
