package classifier;

import interfaces.ISample;

import java.io.PrintStream;
import java.util.Arrays;
import java.util.stream.Collectors;

/**
 * Vzorek datové sady: hodnoty vstupů a k nim požadované hodnoty výstupů
 *
 */
public class Sample implements ISample
{
    /**
     * Hodnoty vstupů vzorku
     */
    protected double[] inputs;

    /**
     * Hodnoty výstupů vzorku
     */
    protected double[] outputs;

    /**
     * Vytvoří nový vzorek
     * 
     * @param inputs        Hodnoty vstupů
     * @param outputs       Hodnoty výstupů
     */
    public Sample(double[] inputs, double[] outputs)
    {
        this.inputs = inputs;
        this.outputs = outputs;
    }

    @Override
    public double[] getInputs()
    {
        return inputs;
    }

    @Override
    public void setInputs(double[] inputs)
    {
        this.inputs = inputs;
    }

    @Override
    public double[] getOutputs()
    {
        return outputs;
    }

    @Override
    public void setOutputs(double[] outputs)
    {
        this.outputs = outputs;
    }

    @Override
    public void print(PrintStream printTo)
    {
        // One line, for example "0.0 1.0 ; 1.0"; Dataset.loadFromText reads it back.
        printTo.println(join(inputs, " ") + " ; " + join(outputs, " "));
    }

    /**
     * Spojí hodnoty do textu, Double.toString je vrací beze ztráty přesnosti
     * 
     * @param values        Hodnoty
     * @param separator     Oddělovač hodnot
     *
     * @return Hodnoty oddělené oddělovačem
     */
    static String join(double[] values, String separator)
    {
        return Arrays.stream(values).mapToObj(Double::toString).collect(Collectors.joining(separator));
    }
}
