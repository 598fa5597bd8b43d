package neuron;

import java.util.Random;

/**
 * Bázová tříada pro neurony
 *
 */
public abstract class Neuron 
{
    /**
     * Neurony, ze kterých mají neuron brát vstupy
     */
    protected Neuron[] inputs;

    /**
     * Výstup neuronu. V případě vstupních neuronů jsou data z množiny vstupních
     * dat přímo uložena ve výstupech neuronů
     */
    protected double y;

    /**
     * Nastaví neuronům, ze kterých mají vstupy brát
     * 
     * @param inputs        Vstupní neurony
     */
    public void setInputs(Neuron[] inputs)
    {
        // Only the reference is stored, so later changes to the passed array are seen by this
        // neuron.
        this.inputs = inputs;
    }

    /**
     * Vrátí neuronu, ze kterých má neuron brát vstupy.
     * 
     * @return Neurony, ze kterých má neuron brát vstupy
     */
    public Neuron[] getInputs()
    {
        return inputs;
    }

    /**
     * Vátí výstup neuronu
     * 
     * @return Výstup neuronu
     */
    public double getY()
    {
        // Returns the value from the last recall or setY; nothing is recomputed here.
        return y;
    }

    /**
     * Nastaví výstup neuronu
     * 
     * @param y         Výstup neuronu
     */
    protected void setY(double y)
    {
        this.y = y;
    }

    /**
     * Inikializuje váhové koeficienty spojení neuronu. Výchozí implementace
     * nic nedělá, neuron bez vah nemá co inicializovat.
     * 
     * @param min           Dolní meze intervalu
     * @param max           Horní meze intervalu
     * @param rand          Generátor pseudonáhodných čísel
     */
    public void initWeights(double min, double max, Random rand)
    {
    }

    /**
     * Vypočítá výstup neuronu
     */
    abstract public void recall();

}
