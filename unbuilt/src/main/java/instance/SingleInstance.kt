/*
 * Keeps one shared value per definition. get builds it under this object's lock on first use and
 * returns the cached value afterwards. onClose hands the value to the callback and clears it, so a
 * later get builds a new one.
 */
package instance

import config.options.BeanDefinition
import task.lock.Koin

class SingleInstance<T>(koin: Koin, beanDefinition: BeanDefinition<T>): InstanceBase<T>(koin, beanDefinition) {

    var instance: T? = null

    override fun createInstance(context: InstanceContext): T {
        return instance ?: super.createInstance(context)
    }

    override fun get(context: InstanceContext): T {
        synchronized(this) {
            if (instance == null) instance = super.createInstance(context)
        }
        return checkNotNull(instance) { "Single instance created couldn't return value" }
    }

    override fun onClose() {
        val callback = beanDefinition.callbacks.onClose
        callback?.invoke(instance)
        instance = null
    }

}
