/*
 * Hands out one cached dynamic proxy per DAO interface, built from implementation classes that
 * subclasses register through register() inside registerImplementations(), which runs once on the
 * first uncached lookup. On a miss, getDao instantiates the registered class, gives it a
 * per-thread ContextHolder via visit, calls onCreated, then wraps it in a TransactionalHandler. On
 * each proxied call, the handler borrows a connection from the SchemaCache, puts it in that holder
 * for the duration of the call, and always clears and releases it afterwards.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

/**
 * The base DaoFactory is a context-sensitive factory for DAOs. Registration of implementations is delegated to extending classes.
 *
 */
public abstract class DaoFactory {

    private Map implementations = new HashMap();
    private Map instances = new HashMap();

    private boolean initialized = false;

    private SchemaCache context;

    public DaoFactory(SchemaCache context) {
        this.context = context;
    }

    protected abstract void registerImplementations();

    protected abstract void onCreated(Object dao);

    /**
     * Returns the proxy for the dao interface specified, creating and caching it on first use. Every call through the
     * proxy runs with a connection obtained from the context.
     */
    public synchronized Object getDao(Class daoInterface) {

        // Cache hit returns the same proxy every time; the method is synchronized, so concurrent
        // first calls cannot build two proxies for one interface.
        if (instances.containsKey(daoInterface)) {
            return instances.get(daoInterface);
        }

        if (!initialized) {
            initializeOnce();
        }

        final Class implementation = (Class) implementations.get(daoInterface);
        // Nothing is cached on this failure, so a later call with the same interface repeats the
        // lookup and fails again.
        if (implementation == null) {
            throw new IllegalArgumentException("the dao interface [" + daoInterface.getName() + "] does not have an implementation registered with this factory");
        }

        Visitor anyDao;
        try {
            // The implementation must also implement Visitor; a ClassCastException here is caught
            // and wrapped like any instantiation failure.
            anyDao = (Visitor) instantiate(implementation);
        } catch (Exception ex) {
            throw new RuntimeException("unable to instantiate dao implementation [" + implementation.getName() + "]", ex);
        }

        ContextHolder holder = new ContextHolder();
        // The dao receives the holder before the proxy exists, so the handler and the dao share
        // this one holder.
        anyDao.visit(holder);
        onCreated(anyDao);

        final Object proxy = Proxy.newProxyInstance(daoInterface.getClassLoader(), new Class[] {daoInterface}, new TransactionalHandler(anyDao, holder, context));

        instances.put(daoInterface, proxy);

        return proxy;
    }

    protected Object instantiate(Class implementation) throws InstantiationException, IllegalAccessException {
        // Needs an accessible no-argument constructor; subclasses may override to build instances
        // differently.
        return implementation.newInstance();
    }

    private void initializeOnce() {
        // The flag is set before registration, so registration is not retried even if
        // registerImplementations throws.
        initialized = true;
        registerImplementations();
    }

    protected void register(Class daoInterface, Class implementation) {
        implementations.put(daoInterface, implementation);
    }

    private static class ContextHolder implements ConnectionContext {
        /**
         * Thread-local, so threads calling the same proxy at once each see only their own
         * connection.
         */
        private ThreadLocal context = new ThreadLocal();

        public void setContext(DatabaseConnection connection) {
            context.set(connection);
        }

        public void clearContext() {
            context.set(null);
        }

        public DatabaseConnection getContext() {
            return (DatabaseConnection) context.get();
        }
    }

    private static class TransactionalHandler implements InvocationHandler {
        private Object target;
        private ContextHolder holder;
        private SchemaCache provider;

        public TransactionalHandler(Object target, ContextHolder holder, SchemaCache provider) {
            this.target = target;
            this.holder = holder;
            this.provider = provider;
        }


        public Object invoke(Object object, Method method, Object[] objects) throws Throwable {
            DatabaseConnection connection = provider.getConnection();
            holder.setContext(connection);
            try {
                return method.invoke(target, objects);
            } catch (InvocationTargetException e) {
                // Rethrows the dao's own exception rather than the reflection wrapper, so callers
                // catch what the dao threw.
                throw e.getCause();
            } finally {
                // Cleared before release so the holder never points at a connection that has been
                // handed back.
                holder.clearContext();
                provider.releaseConnection(connection);
            }
        }
    }
}
