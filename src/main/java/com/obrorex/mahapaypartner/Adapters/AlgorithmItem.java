package com.obrorex.mahapaypartner.Adapters;

/**
 * Holds one display name for the algorithm spinner, set once at construction.
 */
public class AlgorithmItem {
    private String algorithmName;

    public AlgorithmItem(String algorithmName) {
        this.algorithmName = algorithmName;
    }

    public String getAlgorithmName() {
        return algorithmName;
    }

}
