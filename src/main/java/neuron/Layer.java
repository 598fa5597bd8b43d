package neuron;

import java.util.Random;

import neuron.perceptron.PerceptronNeuron;

/**
 * Pomocná třída pro reprezentaci vrstvy neuronů
 *
 */
public class Layer 
{
    /**
     * Pole neuronů ve vrstvě
     */
    public Neuron[] neurons;

    /**
     * Vytvoří novou vrstvu neuronů
     * 
     * @param size          Velikost vrstvy
     */
    public Layer(int size)
    {
        // Every element starts as null and must be filled through setNeurons or the array before
        // recall or initWeights is called.
        this.neurons = new Neuron[size];
    }

    /**
     * Vytvoří novou vrstvu neuronů a nastaví jim vstupy úspojení
     * s výstupem předešlé vrstvy
     * 
     * @param size          Velikost vrstvy
     * @param input         Předešlá vrstva neuronů
     */
    public Layer(int size, Layer input)
    {
        neurons = new Neuron[size];
        for (int i = 0; i < size; i++)
        {
            neurons[i] = new PerceptronNeuron();
            neurons[i].setInputs(input.getNeurons());
        }
    }

    /**
     * Provede vypočty neuronů, projistotu, aby byly naplněny výstupy
     */
    public void recall()
    {
        // Each neuron reads the outputs of its input neurons, so the layer feeding this one must
        // be recalled first.
        for (Neuron neuron : neurons)
        {
            neuron.recall();
        }
    }

    /**
     * Inikializuje váhové koeficienty spojení všech neuronů ve vrstvě
     * 
     * @param min           Dolní meze intervalu
     * @param max           Horní meze intervalu
     * @param rand          Generátor pseudonáhodných čísel
     */
    public void initWeights(double min,double max,Random rand)
    {
        for (Neuron neuron : neurons)
        {
            neuron.initWeights(min, max, rand);
        }
    }

    //------------------------------------------------------------------
    // ----------------------- GET a SET metody ----------------------
    //------------------------------------------------------------------

    public Neuron[] getNeurons() {
        // Returns the array itself, so changes made through it change this layer.
        return neurons;
    }

    public void setNeurons(Neuron[] neurons) {
        this.neurons = neurons;
    }
    
}
