package neuron.perceptron;

import neuron.Layer;

/**
 * Vrstva perceptronových neuronů, spojená s výstupy předešlé vrstvy
 *
 */
public class PerceptronLayer extends Layer
{
    /**
     * Vytvoří novou vrstvu perceptronů a nastaví jim vstupy z předešlé vrstvy
     * 
     * @param size          Velikost vrstvy
     * @param input         Předešlá vrstva neuronů
     */
    public PerceptronLayer(int size, Layer input)
    {
        super(size, input);
    }
}
