/*
 * Replaces Lucene's default weighting so that term frequency, rarity, field length, phrase slop,
 * clause overlap and query normalization no longer change a score. A document matching two of
 * three unboosted terms scores the same whether those terms occur once or often, and it takes no
 * two-thirds coord reduction.
 */
package com.quaderia.lucene;

import org.apache.lucene.search.Similarity;

// Neutral similarity: every scoring factor is flattened to 1.
public class JobdivaSimilarity extends Similarity {
	
	@Override
	public float lengthNorm(String fieldName, int numTerms) {
		return 1.0f;
	}

	@Override
	public float queryNorm(float sumOfSquaredWeights) {
		return 1.0f;
	}

	@Override
	public float tf(float freq) {
		return 1.0f;
	}

	@Override
	public float sloppyFreq(int distance) {
		return 1.0f;
	}

	@Override
	public float idf(int docFreq, int numDocs) {
		return 1.0f;
	}

	@Override
	public float coord(int overlap, int maxOverlap) {
		return 1.0f;
	}

}
