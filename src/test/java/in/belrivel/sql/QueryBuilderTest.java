/*
 * Checks the exact SQL strings QueryBuilder returns for the users table, with cases for star
 * selection, joined lists, NULL handling and quote escaping. Each test compares a whole string, so
 * spacing, such as the space before the comma in the insert column list, is part of what is
 * checked.
 */
package in.belrivel.sql;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.Test;

public class QueryBuilderTest {
    private final QueryBuilder users = new QueryBuilder("users");

    @Test
    public void insertGivesPlaceholders() {
        // Values become ? placeholders, one per column, so two columns give VALUES(?,?).
        assertEquals("INSERT INTO users(name , age) VALUES(?,?)",
                users.insertDataQuery(new String[]{"name", "age"}));
    }

    @Test
    public void selectGivesColumnsAndWhere() {
        assertEquals("SELECT name,age FROM users WHERE id = '7'",
                users.getDataQuery(new String[]{"name", "age"}, Map.of("id", "7")));
    }

    @Test
    public void updateSetsValuesWhereConditionsHold() {
        assertEquals("UPDATE users SET name = 'Ann' WHERE id = '7'",
                users.updateDataQuery(Map.of("name", "Ann"), Map.of("id", "7")));
        // Map.of rejects null values, so a HashMap maps name to null; the expected text shows null
        // as NULL in SET but as IS NULL in WHERE.
        Map<String, String> noName = new HashMap<>();
        noName.put("name", null);
        assertEquals("UPDATE users SET name = NULL WHERE name IS NULL", users.updateDataQuery(noName, noName));
    }

    @Test
    public void deleteWhereConditionsHold() {
        assertEquals("DELETE FROM users WHERE id = '7'", users.deleteDataQuery(Map.of("id", "7")));
    }

    @Test
    public void increaseRaisesColumnByCount() {
        assertEquals("UPDATE users SET visits = visits + 3", users.increaseCountQuery("visits", 3));
    }

    @Test
    public void decreaseLowersColumnByCount() {
        assertEquals("UPDATE users SET visits = visits - 3", users.decreaseCountQuery("visits", 3));
    }

    @Test
    public void selectWithoutColumnsGivesStarAndWithoutConditionsNoWhere() {
        assertEquals("SELECT * FROM users", users.getDataQuery());
        assertEquals("SELECT * FROM users WHERE id = '7'", users.getDataQuery(Map.of("id", "7")));
    }

    @Test
    public void severalSetItemsAndConditionsAreJoined() {
        // LinkedHashMap keeps insertion order, so the expected text can fix name before age and id
        // before active; Map.of leaves iteration order unspecified.
        Map<String, String> data = new LinkedHashMap<>();
        data.put("name", "Ann");
        data.put("age", "30");
        Map<String, String> conditions = new LinkedHashMap<>();
        conditions.put("id", "7");
        conditions.put("active", "1");
        assertEquals("UPDATE users SET name = 'Ann', age = '30' WHERE id = '7' AND active = '1'",
                users.updateDataQuery(data, conditions));
    }

    @Test
    public void singleQuoteInValueIsDoubled() {
        // Doubling the quote keeps O'Brien inside one SQL string literal.
        assertEquals("DELETE FROM users WHERE name = 'O''Brien'", users.deleteDataQuery(Map.of("name", "O'Brien")));
    }
}
