/*
 * Keeps one Jedis connection pool, built from the redis.host and redis.port properties, and shared
 * by every user of this Spring bean. Callers borrow a connection with getResource and give it back
 * through returnResource or by closing it themselves.
 */
package cog.support.cache.redis;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

@Component
public class JedisDataSource {
    private final JedisPool jedisPool;

    public JedisDataSource(@Value("${redis.host}") String host, @Value("${redis.port}") int port) {
        this.jedisPool = new JedisPool(host, port);
    }

    public Jedis getResource() {
        return jedisPool.getResource();
    }

    /**
     * Gives a borrowed Jedis back to the pool; null is ignored.
     */
    public void returnResource(Jedis jedis) {
        if (jedis != null) {
            jedis.close();
        }
    }
}
