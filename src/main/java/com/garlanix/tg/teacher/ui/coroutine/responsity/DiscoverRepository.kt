/*
 * Gives callers suspend methods for the discovery and coin task endpoints. Each method builds the
 * Retrofit service through ApiServiceFactory on every call and hands the request to getResultX.
 * getResultX switches to IO, starts a token refresh on an invalid login and always returns a
 * ComponentResponseBean. Callers therefore check the bean's success flag instead of catching
 * exceptions.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.parent.network.api.ApiFactory as ApiServiceFactory
import com.garlanix.tg.parent.ui.h5.model.ComponentResponseBean
import com.garlanix.tg.parent.ui.home.model.CompleteTask
import com.garlanix.tg.parent.ui.home.model.HomeNewBean
import com.garlanix.tg.parent.ui.home.model.HomeV2Bean
import com.garlanix.tg.parent.ui.home.model.IntegralSignTaskInfo
import com.garlanix.tg.parent.ui.home.model.ProductPageBean
import com.garlanix.tg.teacher.ui.coroutine.entity.getResultX

class DiscoverRepository {
    /**
     * 完成积分任务
     */
    suspend fun completeIntegralTask(taskId: String?): ComponentResponseBean<CompleteTask> {
        // isLoginRefresh keeps its default of true, so an invalid-login reply to any method here
        // also starts a token refresh.
        return getResultX {
            ApiServiceFactory.createService(IDiscoverRepository::class.java)
                .completeIntegralTask(taskId)
        }
    }

    /**
     * 获取发现页面商品
     */
    suspend fun getDiscoveryPageProduct(): ComponentResponseBean<HomeNewBean> {
        return getResultX {
            ApiServiceFactory.createService(IDiscoverRepository::class.java)
                .getDiscoveryPageProduct()
        }
    }

    /**
     * 获取发现页面商品
     */
    suspend fun getDiscoveryProduct(): ComponentResponseBean<ArrayList<ProductPageBean>> {
        // Calls the v2 endpoint, whose payload is a list of ProductPageBean rather than a
        // HomeNewBean.
        return getResultX {
            ApiServiceFactory.createService(IDiscoverRepository::class.java)
                .getDiscoveryProductV2()
        }
    }

    /**
     * 获取新版 搜索商品
     */
    suspend fun getHomeV3(map: Map<String, @JvmSuppressWildcards Any>?): ComponentResponseBean<HomeV2Bean> {
        // The map is passed through unchanged as query parameters.
        return getResultX {
            ApiServiceFactory.createService(IDiscoverRepository::class.java)
                .getHomeV3(map)
        }
    }

    suspend fun getIntegralTaskInfo(taskId: String?): ComponentResponseBean<IntegralSignTaskInfo> {
        return getResultX {
            ApiServiceFactory.createService(IDiscoverRepository::class.java)
                .getIntegralTaskInfo(taskId)
        }
    }
}
