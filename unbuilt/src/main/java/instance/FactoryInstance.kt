/*
 * Instance holder that builds a new value on every get, and passes null to the definition's
 * onClose callback when closed.
 */
package instance

import config.options.BeanDefinition
import task.lock.Koin

class FactoryInstance<T>(koin: Koin, beanDefinition: BeanDefinition<T>): InstanceBase<T>(koin, beanDefinition) {


    override fun get(context: InstanceContext): T {
        return createInstance(context)
    }

    override fun onClose() {
        val callback = beanDefinition.callbacks.onClose
        callback?.invoke(null)
    }

}
