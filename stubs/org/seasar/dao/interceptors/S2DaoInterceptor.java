/*
 * Stand-in for Seasar2's S2Dao interceptor, written for this project from its callers. It makes
 * the SQL of a DAO method from the DAO's constants (BEAN, name_ARGS, name_QUERY with 2-way
 * comments) and the bean's (TABLE, name_ID, name_COLUMN), values as parameters. insert, update and
 * delete write; the other methods read.
 */
package org.seasar.dao.interceptors;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.sql.DataSource;

public class S2DaoInterceptor implements InvocationHandler {

    /** A 2-way comment and the sample value after it. */
    private static final Pattern BIND_VARIABLE = Pattern.compile("/\\*\\w+\\*/('[^']*'|[\\w.]+)");

    private static final ThreadLocal<Connection> TRANSACTION = new ThreadLocal<Connection>();

    private DataSource _dataSource;

    public void setDataSource(DataSource dataSource) {
        _dataSource = dataSource;
    }

    /**
     * Makes the DAOs use this connection on the current thread; null hands back to the data source.
     */
    public static void setTransaction(Connection connection) {
        TRANSACTION.set(connection);
    }

    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        Class bean = (Class) constant(method.getDeclaringClass(), "BEAN");
        Connection connection = TRANSACTION.get();
        boolean own = connection == null;
        if (own) {
            connection = _dataSource.getConnection();
        }
        try {
            String name = method.getName();
            // Only these exact names write here; S2Dao also treats prefixes such as insertX, addX,
            // updateX, modifyX, deleteX and removeX as writes, which this stub would run as reads.
            if (name.equals("insert") || name.equals("update") || name.equals("delete")) {
                return write(connection, name, bean, args[0]);
            }
            return read(connection, method, bean, args);
        } finally {
            if (own) {
                connection.close();
            }
        }
    }

    /**
     * Insert takes the id from the sequence; insert and update set a new timestamp, update and
     * delete match the old one and fail when no row matched.
     */
    private int write(Connection connection, String name, Class bean, Object entity) throws Exception {
        PropertyDescriptor id = null;
        PropertyDescriptor timestamp = null;
        for (PropertyDescriptor property : properties(bean)) {
            if (constant(bean, property.getName() + "_ID") != null) {
                id = property;
            } else if (property.getName().equals("timestamp")) {
                timestamp = property;
            }
        }
        String annotation = (String) constant(bean, id.getName() + "_ID");
        if (name.equals("insert") && annotation.contains("sequenceName=")) {
            String sequence = annotation.substring(annotation.indexOf('=') + 1).trim();
            try (PreparedStatement next = connection.prepareStatement("VALUES NEXT VALUE FOR " + sequence)) {
                ResultSet result = next.executeQuery();
                result.next();
                id.getWriteMethod().invoke(entity, result.getObject(1));
            }
        }
        Object old = timestamp == null ? null : timestamp.getReadMethod().invoke(entity);
        Timestamp now = new Timestamp(System.currentTimeMillis());
        StringBuilder sql = new StringBuilder(name.equals("insert") ? "INSERT INTO " : name.equals("update")
            ? "UPDATE " : "DELETE FROM ").append(constant(bean, "TABLE"));
        List<Object> values = new ArrayList<Object>();
        if (!name.equals("delete")) {
            for (PropertyDescriptor property : properties(bean)) {
                sql.append(values.isEmpty() ? " SET " : ", ").append(column(bean, property)).append(" = ?");
                values.add(property.getName().equals("timestamp") ? now : property.getReadMethod().invoke(entity));
            }
        }
        if (!name.equals("insert")) {
            sql.append(" WHERE ").append(column(bean, id)).append(" = ?");
            values.add(id.getReadMethod().invoke(entity));
            if (timestamp != null) {
                sql.append(" AND ").append(column(bean, timestamp)).append(" = ?");
                values.add(old);
            }
        }
        try (PreparedStatement statement = prepare(connection, sql.toString(), values)) {
            int count = statement.executeUpdate();
            if (count != 1) {
                // This stub throws IllegalStateException on any count but one, insert included;
                // S2Dao reports an unmatched update or delete with its
                // NotSingleRowUpdatedRuntimeException.
                throw new IllegalStateException(name + " matched " + count + " rows: " + entity);
            }
            if (timestamp != null && !name.equals("delete")) {
                timestamp.getWriteMethod().invoke(entity, now);
            }
            return count;
        }
    }

    private Object read(Connection connection, Method method, Class bean, Object[] args) throws Exception {
        Class dao = method.getDeclaringClass();
        StringBuilder sql = new StringBuilder("SELECT * FROM ").append(constant(bean, "TABLE"));
        List<Object> values = new ArrayList<Object>();
        String argNames = (String) constant(dao, method.getName() + "_ARGS");
        String condition = (String) constant(dao, method.getName() + "_QUERY");
        if (argNames != null) {
            String[] names = argNames.split(",");
            for (int i = 0; i < names.length; i++) {
                sql.append(i == 0 ? " WHERE " : " AND ").append(names[i].trim()).append(" = ?");
                values.add(args[i]);
            }
        } else if (condition != null) {
            // Each 2-way comment binds the next argument; the sample value after it is dropped.
            Matcher matcher = BIND_VARIABLE.matcher(condition);
            StringBuffer where = new StringBuffer();
            while (matcher.find()) {
                // Binding goes by position and ignores the name inside the comment; S2Dao binds
                // each 2-way comment by argument name and also reads IF and BEGIN blocks, which
                // this stub leaves as plain text.
                values.add(args[values.size()]);
                matcher.appendReplacement(where, "?");
            }
            matcher.appendTail(where);
            sql.append(condition.toUpperCase().startsWith("ORDER BY") ? " " : " WHERE ").append(where);
        }
        List<Object> rows = new ArrayList<Object>();
        try (PreparedStatement statement = prepare(connection, sql.toString(), values)) {
            ResultSet result = statement.executeQuery();
            while (result.next()) {
                Object row = bean.getDeclaredConstructor().newInstance();
                for (PropertyDescriptor property : properties(bean)) {
                    property.getWriteMethod().invoke(row, result.getObject(column(bean, property)));
                }
                rows.add(row);
            }
        }
        if (method.getReturnType().isArray()) {
            return rows.toArray((Object[]) Array.newInstance(bean, rows.size()));
        }
        return rows.isEmpty() ? null : rows.get(0);
    }

    private PreparedStatement prepare(Connection connection, String sql, List<Object> values) throws Exception {
        PreparedStatement statement = connection.prepareStatement(sql);
        for (int i = 0; i < values.size(); i++) {
            statement.setObject(i + 1, values.get(i));
        }
        return statement;
    }

    private PropertyDescriptor[] properties(Class bean) throws Exception {
        return Introspector.getBeanInfo(bean, Object.class).getPropertyDescriptors();
    }

    private String column(Class bean, PropertyDescriptor property) {
        String column = (String) constant(bean, property.getName() + "_COLUMN");
        return column != null ? column : property.getName();
    }

    private static Object constant(Class type, String name) {
        try {
            return type.getField(name).get(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
