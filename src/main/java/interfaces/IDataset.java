package interfaces;

import classifier.Dataset;
import classifier.Sample;

import java.io.PrintStream;
import java.util.ArrayList;

/**
 * Interface pro ADT datové sady
 *
 */
public interface IDataset {

    /**
     * Načte trénovací data ze soboru
     *
     * @param filename      Soubor k načtení
     */
    void loadFromText(String filename);

    /**
     * Načte trénovací data z formátu csv
     *
     * @param filename      Soubor k načtení
     */
    void loadFromCsv(String filename);

    /**
     * Načte trénovací data ze souboru
     *
     * @param filename      Soubor k načtení
     */
    void load(String filename);

    /**
     * Uloží trénovací data do souboru
     *
     * @param filename      Soubor k uložení
     */
    void save(String filename);

    /**
     * Uloží trénovací data do souboru, formát txt
     *
     * @param filename      Soubor k uložení
     */
    void saveToTextFile(String filename);

    /**
     * Uloží trénovací data do souboru, formát csv
     *
     * @param filename      Soubor k uložení
     */
    void saveToCsvFile(String filename);


    /**
     * Vypíše velikost datové sady
     *
     * @return Velikost datové sady
     */
    int getSize();

    /**
     * Vrátí reprezentaci datové sady
     *
     * @return Reprezentace datové sady
     */
    ArrayList<Sample> getSamples();

    /**
     * Vyplní datovou sadu náhodnými daty
     *
     * @param seed      Inicializační hodnota generátoru pesudonáhodných čísel
     * @param size      Počet prvku datové sady
     */
    void randomInit(long seed, int size);

    /**
     * Vrátí náhodný vzorek z datové sady
     *
     * @return Vybraný vzorek
     */
    Sample getRandom();

    /**
     * Přidá do datové sady záznamy ze zvolené datové sady
     *
     * @param data      Vybraná datová sada
     */
    void append(Dataset data);

    /**
     * Vyprázdní datovou sadu
     */
    void clearSamples();

    /**
     * Odebere z datové sady zvolený vzorek
     *
     * @param index         Index vzorku
     */
    void removeSample(int index);

    /**
     * Odebere ze sady zvolený vzorek
     *
     * @param sample        Zvolený vzorek
     */
    void removeSample(Sample sample);

    /**
     * Přidá do sady zvolený vzorek
     *
     * @param sample        Přidávaný vzorek
     */
    void addSample(Sample sample);

    /**
     * Vypíše do proudu veškers data sady
     *
     * @param printTo       Cílový proud
     */
    void print(PrintStream printTo);
}
