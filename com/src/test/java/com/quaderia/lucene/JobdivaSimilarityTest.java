/*
 * Indexes five short documents into a RAMDirectory with the given Similarity, searches them with a
 * query parsed by the whitespace analyzer, and returns each document's score by its id. This lets
 * JobdivaSimilarity be compared with Lucene's DefaultSimilarity.
 */
package com.quaderia.lucene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.apache.lucene.analysis.WhitespaceAnalyzer;
import org.apache.lucene.document.Document;
import org.apache.lucene.document.Field;
import org.apache.lucene.index.IndexWriter;
import org.apache.lucene.queryParser.QueryParser;
import org.apache.lucene.search.DefaultSimilarity;
import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.ScoreDoc;
import org.apache.lucene.search.Similarity;
import org.apache.lucene.store.RAMDirectory;
import org.apache.lucene.util.Version;
import org.junit.Test;

public class JobdivaSimilarityTest {

    private static float[] scores(Similarity similarity, String query) throws Exception {
        RAMDirectory dir = new RAMDirectory();
        IndexWriter w = new IndexWriter(dir, new WhitespaceAnalyzer(), true, IndexWriter.MaxFieldLength.UNLIMITED);
        // The similarity is set on the writer, which uses it when field norms are stored, and on
        // the searcher, which scores with it.
        w.setSimilarity(similarity);
        String[] texts = {"JAVA", "JAVA JAVA JAVA ORACLE UNIX LINUX PERL", "JAVA SQL", "COBOL", "COBOL PASCAL"};
        for (int i = 0; i < texts.length; i++) {
            Document doc = new Document();
            doc.add(new Field("TEXT", texts[i], Field.Store.NO, Field.Index.ANALYZED));
            w.addDocument(doc);
        }
        w.close();
        IndexSearcher searcher = new IndexSearcher(dir, true);
        searcher.setSimilarity(similarity);
        // Documents that do not match keep a score of 0.
        float[] s = new float[texts.length];
        for (ScoreDoc sd : searcher.search(new QueryParser(Version.LUCENE_29, "TEXT", new WhitespaceAnalyzer()).parse(query), 10).scoreDocs) {
            // Ids follow the order of addDocument in this fresh index, so s[i] belongs to
            // texts[i].
            s[sd.doc] = sd.score;
        }
        return s;
    }

    @Test
    public void everyMatchingTermCountsOne() throws Exception {
        // frequency, field length, rarity and the share of terms matched do not weigh
        float[] s = scores(new JobdivaSimilarity(), "JAVA OR SQL");
        assertEquals(1f, s[0], 0f);
        // Three JAVA terms in a seven-term field still score 1, and the two matching terms of
        // document 2 score 2.
        assertEquals(1f, s[1], 0f);
        assertEquals(2f, s[2], 0f);
        assertEquals(0f, s[3], 0f);
        s = scores(new JobdivaSimilarity(), "COBOL");
        assertEquals(s[3], s[4], 0f);
        // the default scoring does weigh them
        s = scores(new DefaultSimilarity(), "JAVA OR SQL");
        // Default scoring separates documents 0 and 1 and does not give document 2 twice document
        // 0's score.
        assertTrue(s[0] != s[1] && s[2] != 2 * s[0]);
    }
}
