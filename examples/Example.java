/*
 * Builds one QueryBuilder for the users table and prints the SQL text it returns for insert,
 * select, update, delete and counter changes, without running any of it.
 */
import in.belrivel.sql.QueryBuilder;

import java.util.Map;

/** Prints one statement for each job of QueryBuilder. */
public class Example {
    public static void main(String[] args) {
        QueryBuilder users = new QueryBuilder("users");
        System.out.println(users.insertDataQuery(new String[]{"name", "visits"}));
        System.out.println(users.getDataQuery());
        // The value holds a single quote, which the tests expect doubled in the printed statement.
        System.out.println(users.getDataQuery(Map.of("name", "O'Brien")));
        System.out.println(users.getDataQuery(new String[]{"name"}, Map.of("id", "7")));
        System.out.println(users.updateDataQuery(Map.of("name", "Ann"), Map.of("id", "7")));
        System.out.println(users.deleteDataQuery(Map.of("id", "7")));
        System.out.println(users.increaseCountQuery("visits", 1));
        System.out.println(users.decreaseCountQuery("visits", 1));
    }
}
