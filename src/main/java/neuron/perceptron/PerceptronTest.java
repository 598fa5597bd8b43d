/*
 * Trains a small network on the XOR table: two input neurons, two hidden and one output. Each
 * layer is built with the layer before it, and the layers are added to the network in that same
 * order. The network is then trained on a dataset of XOR samples.
 */
package neuron.perceptron;

import classifier.Dataset;
import classifier.Sample;

import java.util.Random;

import neuron.InputLayer;

/**
 * Testovací třída. Pro natrénování neuronové sítě řešící problém XOR
 *
 */
public class PerceptronTest {
    /**
     * Testovací metoda
     * 
     * @param args          Vstupní argumenty
     *
     * @throws Exception    Výjimka
     */
    public static void main(String[] args) throws Exception {
        
        InputLayer inputs = new InputLayer(2);
        PerceptronLayer hidden = new PerceptronLayer(2, inputs);
        PerceptronLayer output = new PerceptronLayer(1, hidden);

        PerceptronNetwork network = new PerceptronNetwork();

        network.addLayer(inputs);
        network.addLayer(hidden);
        network.addLayer(output);

        // A fixed seed makes java.util.Random give the same sequence on each run, so training
        // results repeat.
        Random random = new Random(10);

        inputs.setInputs(new double[] {0.0, 0.0});

        Dataset dataset = new Dataset();

        // The samples cycle through the four XOR rows, so 00 and 10 appear three times and 01 and
        // 11 twice. The target is 1 exactly when one input is 1.
        dataset.addSample(new Sample(new double[]{0, 0}, new double[]{0.0}));
        dataset.addSample(new Sample(new double[]{1, 0}, new double[]{1.0}));
        dataset.addSample(new Sample(new double[]{0, 1}, new double[]{1.0}));
        dataset.addSample(new Sample(new double[]{1, 1}, new double[]{0.0}));
        dataset.addSample(new Sample(new double[]{0, 0}, new double[]{0.0}));
        dataset.addSample(new Sample(new double[]{1, 0}, new double[]{1.0}));
        dataset.addSample(new Sample(new double[]{0, 1}, new double[]{1.0}));
        dataset.addSample(new Sample(new double[]{1, 1}, new double[]{0.0}));
        dataset.addSample(new Sample(new double[]{0, 0}, new double[]{0.0}));
        dataset.addSample(new Sample(new double[]{1, 0}, new double[]{1.0}));

        // The seeded generator is handed to the network, so any random draws during training come
        // from it.
        network.Learn(dataset, -0.3, 0.3, random, 0.8, 0, 0, 3000);

    }

}
