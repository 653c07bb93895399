/*
 * Singleton function object that builds a new ArticleAdapter each time it is invoked.
 */
package com.garlanix.tg.parent.ui.home.fragment

import com.garlanix.tg.parent.ui.home.adapter.ArticleAdapter

object ArticleAdapterProvider : () -> ArticleAdapter {
    override fun invoke(): ArticleAdapter {
        return ArticleAdapter()
    }
}
