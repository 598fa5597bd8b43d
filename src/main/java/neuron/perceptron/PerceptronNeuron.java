package neuron.perceptron;

import java.util.Random;

import neuron.Neuron;

/**
 * Neuron, fungující na principu klasického perceptronu
 *
 */
public class PerceptronNeuron extends Neuron
{

    /**
     * Pole váhových koeficientů pro váhy spojení
     */
    public double weights[];

    /**
     * Treshold neuronu
     */
    public double treshold;

    /**
     * Váhová změna vypočítaná při učení neuronu
     */
    protected double delta;

    /**
     * Pole změn vah vzniklé při učení neuronu
     */
    protected double deltaW[];

    /**
     * Změna tresholdu vzniklá při učení neuronu
     */
    protected double deltaTheta;

    /**
     * Pole změn vah vzniklích při učení neuronu v minulé cyklu
     */
    protected double oldDeltaW[];

    /**
     * Změna tresholdu vzniklá při učení neuronu v minulé cyklu
     */
    protected double oldDeltaTheta;

    public PerceptronNeuron() {
    }

    //------------------------------------------------------------------
    //----------------- Metody pro proces učení neuronu ----------------
    //------------------------------------------------------------------

    /**
     * Provede inicializaci hodnot pro proces učení neuronu
     */
    public void initLearning()
    {
        // Requires setInputs to have been called, because both arrays are sized by the number of
        // inputs.
        delta = 0;
        deltaTheta = 0; 
        oldDeltaTheta = 0; 
        deltaW = new double[inputs.length];
        oldDeltaW = new double[inputs.length];
    }

    /**
     * Před začátekem cyklu učení usatví váhové změny a změnu prahu na nulu
     */
    public void initEpoch()
    {
        deltaTheta = 0;
        // deltaW starts at zero each epoch, but oldDeltaW is kept so endEpoch can add the previous
        // step as momentum.
        deltaW = new double[inputs.length];
    }

    /**
     * Připočte k váhovým změnám a ke změně prahu příspěvek podle delta
     */
    public void learn()
    {
        for (int i = 0; i < inputs.length; i++) 
        {
            // Sums over every sample in the epoch; delta must be set and the inputs recalled for
            // the current sample first.
            deltaW[i] += delta * inputs[i].getY();
        }
        deltaTheta += delta;
    }

    /**
     * Provede přepočítání nových vah
     * 
     * @param eta           Koeficient rychlosti učení
     * @param alpha         Koeficient pro tlumení kmitů při učení
     */
    public void endEpoch(double eta, double alpha)
    {
        for (int i = 0; i < inputs.length; i++) 
        {
            // Example: eta 0.8, deltaW 0.5, alpha 0.5, oldDeltaW 0.2 gives dw = 0.4 + 0.1 = 0.5.
            double dw = eta * deltaW[i] + alpha * oldDeltaW[i];
            weights[i] += dw;
            oldDeltaW[i] = dw;
        }
        // The threshold follows the same momentum rule, and the step is kept in oldDeltaTheta.
        oldDeltaTheta = eta * deltaTheta + alpha * oldDeltaTheta;
        treshold += oldDeltaTheta;
    }

    /**
     * Uvolní pole s váhovými změnami
     */
    public void endLearning()
    {
        // After this, learn and endEpoch need initLearning again before use.
        this.deltaW = null;
        this.oldDeltaW = null;
    }

    //------------------------------------------------------------------
    // ----------------------- Metody neuronu ----------------------
    //------------------------------------------------------------------

    @Override
    public void recall() {
        // The threshold is added to the weighted sum as a bias; the sigmoid maps the sum into (0,
        // 1).
        double sum = treshold;

        for (int i = 0; i < inputs.length; i++) {
            sum +=  weights[i] * inputs[i].getY();
            // y from the last pass uses the full sum; with no inputs y keeps its previous value.
            y = (1.0/(1.0 + Math.exp(-sum)));
        }
    }

    @Override
    public void setInputs(Neuron[] inputs) {
        super.setInputs(inputs);
        // Replaces the weights with zeros sized to the new inputs, so initWeights must come after
        // this.
        weights = new double[inputs.length];
    }

    /**
     * Inikializuje váhové koeficienty spojení neuronu
     * 
     * @param min           Dolní meze intervalu
     * @param max           Horní meze intervalu
     * @param rand          Generátor pseudonáhodných čísel
     */
    @Override
    public void initWeights(double min,double max,Random rand)
    {
        for (int i = 0; i < this.weights.length; i++) 
        {
            // Uniform in [min, max); for min -0.3, max 0.3 and nextDouble 0.5 the weight is 0.0.
            this.weights[i] = (max - min) * rand.nextDouble() + min;
        }
        this.treshold = (max - min) * rand.nextDouble() + min;
    }
    
    //------------------------------------------------------------------
    // ----------------------- GET a SET metody ----------------------
    //------------------------------------------------------------------
    
    public double[] getWeights() {
        return weights;
    }

    public void setWeights(double[] weights) {
        this.weights = weights;
    }

	public double getTreshold() {
		return treshold;
	}

	public void setTreshold(double treshold) {
		this.treshold = treshold;
	}

}
