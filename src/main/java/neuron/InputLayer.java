package neuron;

/**
 * Vstupní vrstva neuronů. Vstupní data ukládá přímo do výstupů svých neuronů
 *
 */
public class InputLayer extends Layer
{
    /**
     * Vytvoří novou vstupní vrstvu plnou vstupních neuronů
     * 
     * @param size          Velikost vrstvy
     */
    public InputLayer(int size)
    {
        super(size);
        for (int i = 0; i < size; i++)
        {
            neurons[i] = new InputNeuron();
        }
    }

    /**
     * Nastaví výstupy neuronů vrstvy na hodnoty vstupů
     * 
     * @param inputs        Hodnoty vstupů, jedna na neuron
     */
    public void setInputs(double[] inputs)
    {
        for (int i = 0; i < neurons.length; i++)
        {
            neurons[i].setY(inputs[i]);
        }
    }
}
