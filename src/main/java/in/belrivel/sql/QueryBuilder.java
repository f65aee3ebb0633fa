package in.belrivel.sql;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * To Build sql queries
 */
public class QueryBuilder {
    private String tableName;

    /**
     * create an instance
     * @param tableName sting name of the table
     */
    public QueryBuilder(String tableName) {
        this.tableName = tableName;
    }

    /**
     * build insert data query
     * @param columnName string array of columns
     *  INSERT INTO table_name (column1, column2, column3, ...)
     * VALUES (?, ?, ?, ....);
     * @return a insert query with prepared statement
     */
    public String insertDataQuery(String[] columnName){
        // Placeholders follow the column count, so {"a","b"} on table t gives "INSERT INTO t(a ,
        // b) VALUES(?,?)"; an empty array gives empty parentheses.
        return String.format("INSERT INTO %s(%s) VALUES(%s)", tableName, String.join(" , ", columnName), implode("?",",",columnName.length));
    }

    /**
     *
     * @param column column array that need to be included in query
     * @param condition specifies the condition of the statement
     *   SELECT column1, column2, column3, ...
     * FROM table_name
     * WHERE condition;
     * @return query build using condition
     */
    public String getDataQuery(String[] column, Map<String, String> condition){
        // An empty array selects all columns with "*".
        String cols = column.length == 0 ? "*" : String.join(",", column);
        // An empty condition map leaves out WHERE, so every row is selected; the clauses follow
        // the map's iteration order.
        String conditions = (condition.size() == 0) ? "" : " WHERE " + implode(condition, " = ", " AND ");
        return String.format("SELECT %s FROM %s%s",cols ,tableName, conditions);
    }

    /**
     * @see #getDataQuery(String[], Map)
     * @return query with empty column and condition array will query'*'
     */
    public String getDataQuery(){
        return getDataQuery(new String[0], new HashMap<>());
    }

    /**
     * @see #getDataQuery(String[], Map)
     * @param condition specifies the condition of the statement
     * @return query with and condition
     */
    public String getDataQuery(Map<String, String> condition){
        return getDataQuery(new String[0], condition);
    }

    /**
     * statement to update the table
     * @param data key value key is the column name and value is the value of the column which need to be updated
     * @param conditions Specifies which record or records should be updated
     * @return  update statement
     */
    public String updateDataQuery(Map<String, String> data, Map<String, String> conditions){
        // A null value in data becomes "= NULL", because IS is chosen only with the " AND "
        // delimiter; in conditions it becomes "IS NULL".
        return String.format("UPDATE %s SET %s WHERE %s", tableName, implode(data, " = ", ", ") , implode(conditions, " = ", " AND "));
    }

    /**
     * statement to delete record from table
     * @param conditions Specifies which record or records should be deleted
     * @return query
     */
    public  String deleteDataQuery(Map<String, String> conditions){
        return String.format("DELETE FROM %s WHERE %s", tableName, implode(conditions," = "," AND "));
    }

    /**
     * query used to increment a column by the specified number
     * @param column the name of the column to be incremented
     * @param count specifies the number of steps to be incremented
     * @return a query
     */
    public String increaseCountQuery(String column,int count){
        // There is no WHERE clause, so every row of the table is changed; a negative count lowers
        // the value instead.
        return String.format("UPDATE %s SET %s = %s + %d",tableName, column, column, count);
    }

    /**
     * query used to decrement a column by the specified number
     * @param column the name of the column to be decremented
     * @param count specifies the number of steps to be decremented
     * @return a query
     */
    public String decreaseCountQuery(String column,int count){
        // This also changes every row, and a negative count raises the value.
        return String.format("UPDATE %s SET %s = %s - %d",tableName, column, column, count);
    }

    /**
     * join a character to a lengthWise
     * @param character join using character
     * @param delimiter join a delimiter
     * @param count specifies number of lengthcount
     * @return string that build by joining using character
     */
    private String implode(String character, String delimiter,int count){
        // A count of 0 gives an empty string, and a negative count throws
        // NegativeArraySizeException.
        String[] data = new String[count];
        for(int i = 0; i < count; i++) {
            data[i] = character;
        }
        return String.join(delimiter, data);
    }

    /**
     * convert key value pair implode as key symbol delimiter key = value separated using delimiter
     * @param data expected data with key value pair
     * @param symbol join using symbol
     * @param delimiter join using delimiter defined
     * @return string using data
     */
    private String implode(Map<String, String> data, String symbol, String delimiter){
        List<String> output = new ArrayList<>();
        for (Map.Entry<String, String> entry : data.entrySet()) {
            String value = entry.getValue();
            // a null value is SQL NULL, compared with IS in an AND condition; single quotes inside the value are doubled so the literal stays closed
            output.add(String.format("%s%s%s", entry.getKey(), value == null && delimiter.equals(" AND ") ? " IS " : symbol,
                    value == null ? "NULL" : "'" + value.replace("'", "''") + "'"));
        }
        // Pairs come out in the map's iteration order, so use a LinkedHashMap to fix the order of
        // the SET or WHERE terms.
        return String.join(delimiter, output);
    }

    /**
     * implodes an array with String prefix
     * @param s string array that need to be implode
     * @param delimiter join string
     * @param prefix string that need to be included for every individual item
     * @return string by imploding the array
     */
    private String implode(String[] s,String delimiter,String prefix){
        for(int i = 0 ; i < s.length; i++){
            s[i] = prefix + s[i];
        }
        return String.join(delimiter, s);
    }
}
