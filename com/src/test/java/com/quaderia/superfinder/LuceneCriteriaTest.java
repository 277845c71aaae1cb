/*
 * Checks LuceneCriteria, which turns ~-separated search fields into Lucene query-parser text whose
 * field names carry a ten-digit team number. One such query is run over a small in-memory index to
 * show which records it matches. The add helper stores ID unanalysed so it can be read back, and
 * indexes the other fields analysed but unstored, so they can only be searched. WhitespaceAnalyzer
 * keeps case as written, which is why the indexed text is upper case like the query.
 */
package com.quaderia.superfinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Set;
import java.util.TreeSet;

import org.apache.lucene.analysis.WhitespaceAnalyzer;
import org.apache.lucene.document.Document;
import org.apache.lucene.document.Field;
import org.apache.lucene.index.IndexWriter;
import org.apache.lucene.queryParser.QueryParser;
import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.ScoreDoc;
import org.apache.lucene.store.RAMDirectory;
import org.apache.lucene.util.Version;
import org.junit.Test;

public class LuceneCriteriaTest {

    private static void add(IndexWriter w, String id, String... fields) throws Exception {
        Document doc = new Document();
        doc.add(new Field("ID", id, Field.Store.YES, Field.Index.NOT_ANALYZED));
        // fields holds name and value pairs, so it needs an even length.
        for (int i = 0; i < fields.length; i += 2) {
            doc.add(new Field(fields[i], fields[i + 1], Field.Store.NO, Field.Index.ANALYZED));
        }
        w.addDocument(doc);
    }

    @Test
    public void findsTheTeamsAndSharedReachableCandidates() throws Exception {
        String text = LuceneCriteria.getCriteriaText("JAVA~0~2.0~0~0~SQL~1~0~0~0~", "7", "NY~NJ~", null, null, null, null,
                null, null, null, null, "Jersey City");
        // A record matches if it is team 7's own or in shared team 0, with NY or NJ in either
        // case. The negated clause at the end drops records team 7 marked unreachable.
        assertEquals("( S024:\"JAVA\"  OR S000:\"SQL\" ) AND (TEAMID0000000007:( ( \"NY\" OR \"NJ\")  AND 0000000007)"
                + " OR TEAMID0000000000:(0000000000 AND  ( \"NY\" OR \"NJ\") ))"
                + " AND (CITY0000000007:\"JERSEY CITY\" OR CITY0000000000:\"JERSEY CITY\") AND !(UNREACHABLE0000000007:1)", text);

        RAMDirectory dir = new RAMDirectory();
        IndexWriter w = new IndexWriter(dir, new WhitespaceAnalyzer(), true, IndexWriter.MaxFieldLength.UNLIMITED);
        add(w, "own", "TEAMID0000000007", "0000000007 NY 201", "S024", "JAVA", "CITY0000000007", "JERSEY CITY");
        add(w, "shared", "TEAMID0000000000", "0000000000 NJ", "S000", "SQL", "CITY0000000000", "JERSEY CITY");
        // Meets every clause but carries UNREACHABLE0000000007:1, so the negated clause removes
        // it.
        add(w, "unreachable", "TEAMID0000000007", "0000000007 NY", "S024", "JAVA", "CITY0000000007", "JERSEY CITY",
                "UNREACHABLE0000000007", "1");
        // Fails only the city clause.
        add(w, "newark", "TEAMID0000000007", "0000000007 NY", "S024", "JAVA", "CITY0000000007", "NEWARK");
        // Belongs to team 8, whose field names the query never uses.
        add(w, "other team", "TEAMID0000000008", "0000000008 NY", "S024", "JAVA", "CITY0000000008", "JERSEY CITY");
        w.close();
        // The second argument opens the index read-only.
        IndexSearcher searcher = new IndexSearcher(dir, true);
        Set<String> found = new TreeSet<String>();
        // The parser's default field is TEXT, and asking for 10 hits covers all five records.
        for (ScoreDoc sd : searcher.search(new QueryParser(Version.LUCENE_29, "TEXT", new WhitespaceAnalyzer()).parse(text), 10).scoreDocs) {
            found.add(searcher.doc(sd.doc).get("ID"));
        }
        assertEquals("[own, shared]", found.toString());

        // the first skill of a group cannot be joined with OR
        assertTrue(LuceneCriteria.getCriteriaText("JAVA~1~2.0~0~0", "7", null, null, null, null, null, null, null, null, null, null)
                .startsWith("***ERROR*** Skills Format is not correct AND (TEAMID0000000007:0000000007 OR TEAMID0000000000:0000000000)"));
    }

    @Test
    public void addsCategoryAttributeEducationCountryAndJobBoardClauses() {
        // category 4 only asks for a presentation; category 3 also takes candidates not marked in it
        assertEquals("( S012:\"C1H\" ) AND (( S000:\"JDTITL3 Developer\" ))  AND (TEAMID0000000007:0000000007 OR TEAMID0000000000:0000000000)"
                + " AND (MBA: ( \"Finance\" OR \"Accounting\") ) AND ((T0000000007C01:(010 OR 011))"
                + " AND ((T0000000007C03:(007)) OR (TEAMCATS:(AA NOT T0000000007C03))))"
                + " AND (TATTRIBUTE0000000007:(( \"Team Lead\"  OR \"Remote\" ))) AND (HASPRSNT0000000007:1)"
                + " AND (COUNTRY0000000007:( \"US\" OR \"CA\") OR COUNTRY0000000000:( \"US\" OR \"CA\"))"
                + " AND !(JOBBOARDID:(11 OR 12) AND TEAMID0000000000:(0000000000)) AND !(UNREACHABLE0000000007:1)",
                LuceneCriteria.getCriteriaText("C#~0~1~0~0", "7", null, null, null, null, null, "MBA", "Finance,Accounting,",
                        "1~10,11~0~3~7~1~4~0~0~", "Team Lead~0~1~1~Remote~1~0~0", null, "Developer~0~0~0~0", "US~CA", "11~12"));
        // In the not-criteria form, the category clause joins the team clause with OR rather than
        // AND.
        assertEquals("( S012:\"C1H\" ) AND (TEAMID0000000007:( ( \"TX\")  AND 0000000007) OR TEAMID0000000000:(0000000000 AND  ( \"TX\") ))"
                + " OR ((T0000000007C02:(005))) AND (CITY0000000007:\"AUSTIN\" OR CITY0000000000:\"AUSTIN\")",
                LuceneCriteria.getNotCriteriaText("C#~0~1~0~0", "7", "TX", null, null, null, null, "", "", "2~5~0", "Austin"));
    }

    @Test
    public void zalrevoCriteriaSearchOneIndex() {
        // This form uses field names without a team number, pads salaries to ten digits for a
        // range and ends with VISIBILITY:1. Phone area 212 is ORed with the state inside INFO.
        assertEquals("( (S012:\"JAVA\"  AND (LATEST:\"JAVA\"))) AND (( S000:\"JDTITL3 Dev\" ))  AND (INFO:(( ( \"NY\")  OR  ( 212) )))"
                + " AND (SALARY:[0000060000 TO 0000080000])  AND (BS:\"C1PS 1J \") AND (CITY:\"BOSTON\") AND VISIBILITY:1",
                LuceneCriteria.getCriteriaText_zalrevo("JAVA~0~1~1~0", "NY", "212", "60000", "80000", "Y", "BS", "C.S.", "Boston", "Dev~0~0~0~0"));
        // a minimum salary alone has no upper bound
        assertTrue(LuceneCriteria.getCriteriaText_zalrevo("JAVA~0~1~1~0", null, null, "60000", "", "Y", null, null, null, null)
                .contains("(SALARY:[0000060000 TO 9999999999])"));
    }
}
