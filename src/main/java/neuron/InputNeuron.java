package neuron;

/**
 * Vstupní neuron. Jeho výstup je přímo hodnota vstupních dat, nastavená vstupní vrstvou
 *
 */
public class InputNeuron extends Neuron
{
    /**
     * Výstup vstupního neuronu se nepočítá, zůstává hodnota vstupu
     */
    @Override
    public void recall()
    {
    }
}
