package neuron.perceptron;

import classifier.Dataset;
import classifier.Sample;

import java.util.ArrayList;
import java.util.Random;

import neuron.InputLayer;
import neuron.Layer;
import neuron.Neuron;

/**
 * Dopředná neuronová síť z vrstev perceptronů, učená zpětným šířením chyby
 *
 */
public class PerceptronNetwork
{
    /**
     * Vrstvy sítě od vstupní po výstupní
     */
    protected ArrayList<Layer> layers = new ArrayList<Layer>();

    /**
     * Přidá vrstvu za vrstvy již přidané, první přidaná je vstupní
     * 
     * @param layer         Přidávaná vrstva
     */
    public void addLayer(Layer layer)
    {
        layers.add(layer);
    }

    /**
     * Vypočítá výstupy sítě pro zadané vstupy
     * 
     * @param inputs        Hodnoty vstupů
     *
     * @return Výstupy poslední vrstvy
     */
    public double[] recall(double[] inputs)
    {
        ((InputLayer) layers.get(0)).setInputs(inputs);
        for (int l = 1; l < layers.size(); l++)
        {
            layers.get(l).recall();
        }
        Neuron[] outputs = layers.get(layers.size() - 1).getNeurons();
        double[] y = new double[outputs.length];
        for (int i = 0; i < outputs.length; i++)
        {
            y[i] = outputs[i].getY();
        }
        return y;
    }

    /**
     * Naučí síť zpětným šířením chyby v dávkovém režimu a vypisuje průběh učení
     * 
     * @param dataset       Trénovací data
     * @param min           Dolní mez intervalu počátečních vah
     * @param max           Horní mez intervalu počátečních vah
     * @param rand          Generátor pseudonáhodných čísel
     * @param eta           Koeficient rychlosti učení
     * @param alpha         Koeficient pro tlumení kmitů při učení
     * @param error         Chyba epochy, při které učení skončí
     * @param epochs        Nejvyšší počet epoch
     */
    public void Learn(Dataset dataset, double min, double max, Random rand, double eta, double alpha, double error, int epochs)
    {
        ArrayList<PerceptronNeuron> perceptrons = new ArrayList<PerceptronNeuron>();
        for (Layer layer : layers)
        {
            layer.initWeights(min, max, rand);
        }
        for (Layer layer : layers.subList(1, layers.size()))
        {
            for (Neuron neuron : layer.getNeurons())
            {
                perceptrons.add((PerceptronNeuron) neuron);
            }
        }
        for (PerceptronNeuron neuron : perceptrons)
        {
            neuron.initLearning();
        }

        double epochError = Double.POSITIVE_INFINITY;
        for (int epoch = 1; epoch <= epochs && epochError > error; epoch++)
        {
            epochError = 0;
            for (PerceptronNeuron neuron : perceptrons)
            {
                neuron.initEpoch();
            }
            for (Sample sample : dataset.getSamples())
            {
                double[] d = sample.getOutputs();
                double[] y = recall(sample.getInputs());
                for (int i = 0; i < d.length; i++)
                {
                    epochError += (d[i] - y[i]) * (d[i] - y[i]) / 2;
                }
                // Deltas from the output layer back to the first hidden one; a hidden neuron sums
                // delta * weight over the next layer, its weight being the one from this neuron.
                for (int l = layers.size() - 1; l > 0; l--)
                {
                    Neuron[] neurons = layers.get(l).getNeurons();
                    for (int j = 0; j < neurons.length; j++)
                    {
                        PerceptronNeuron neuron = (PerceptronNeuron) neurons[j];
                        double sum = 0;
                        if (l == layers.size() - 1)
                        {
                            sum = d[j] - neuron.getY();
                        }
                        else
                        {
                            for (Neuron next : layers.get(l + 1).getNeurons())
                            {
                                sum += ((PerceptronNeuron) next).delta * ((PerceptronNeuron) next).weights[j];
                            }
                        }
                        neuron.delta = neuron.getY() * (1 - neuron.getY()) * sum;
                    }
                }
                for (PerceptronNeuron neuron : perceptrons)
                {
                    neuron.learn();
                }
            }
            for (PerceptronNeuron neuron : perceptrons)
            {
                neuron.endEpoch(eta, alpha);
            }
            if (epoch % 100 == 0 || epoch == epochs || epochError <= error)
            {
                System.out.println("Epoch " + epoch + ": error " + epochError);
            }
        }
        for (PerceptronNeuron neuron : perceptrons)
        {
            neuron.endLearning();
        }
    }
}
