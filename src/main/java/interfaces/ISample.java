package interfaces;

import java.io.PrintStream;

/**
 * Interface pro ADT vzorku
 *
 */
public interface ISample 
{
    /**
     * Vrátí hodnoty vstupů vzorku
     * 
     * @return Hodnoty vstupů
     */
    double[] getInputs();

    /**
     * Nastaví vstupy vzorku
     * 
     * @param inputs        Nastavované vstupy
     */
    void setInputs(double[] inputs);

    /**
     * Vrátí výstupy vzorku
     * 
     * @return Hodnoty výstupů
     */
    double[] getOutputs();

    /**
     * Nastaví výstupy vzorku
     * 
     * @param outputs       Hodnoty výstupů
     */    
    void setOutputs(double[] outputs);

    /**
     * Vypíše data vzorku do proudu
     * 
     * @param printTo       Cílový proud
     */
    void print(PrintStream printTo);
}
