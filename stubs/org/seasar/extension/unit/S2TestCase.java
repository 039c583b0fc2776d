/*
 * Stand-in for Seasar2's S2TestCase, written for this project from its callers. After setUp, the
 * test's fields are filled by type from the container that include built; a method whose name
 * ends in Tx runs in a transaction that is rolled back at its end, and the DAOs use its connection.
 */
package org.seasar.extension.unit;

import java.lang.reflect.Field;
import java.sql.Connection;

import javax.sql.DataSource;

import junit.framework.TestCase;

import org.seasar.dao.interceptors.S2DaoInterceptor;
import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.S2ContainerFactory;

public abstract class S2TestCase extends TestCase {

    private S2Container _container;

    private Connection _connection;

    public S2TestCase(String name) {
        super(name);
    }

    protected void include(String path) {
        _container = S2ContainerFactory.create(path);
    }

    /**
     * The connection of the running Tx method.
     */
    protected Connection getConnection() {
        return _connection;
    }

    public void runBare() throws Throwable {
        setUp();
        try {
            for (Field field : getClass().getDeclaredFields()) {
                Object component = _container.getComponent(field.getType());
                if (component != null) {
                    field.setAccessible(true);
                    field.set(this, component);
                }
            }
            if (!getName().endsWith("Tx")) {
                runTest();
                return;
            }
            _connection = ((DataSource) _container.getComponent(DataSource.class)).getConnection();
            _connection.setAutoCommit(false);
            S2DaoInterceptor.setTransaction(_connection);
            try {
                runTest();
            } finally {
                S2DaoInterceptor.setTransaction(null);
                _connection.rollback();
                _connection.close();
            }
        } finally {
            tearDown();
        }
    }
}
