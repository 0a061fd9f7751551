/*
 * Supplies model loaders that share one OkHttp client per process. The first constructor call
 * creates that client under double-checked locking on the class, and later factories reuse it.
 * Each create call wraps the client in a new OkHttpStreamFetcher and ignores the options.
 */
package app.network;

import okhttp3.OkHttpClient;

import app.load.LoaderOptions;
import app.load.ModelLoader;
import app.load.ModelLoaderFactory;

public final class OkHttpLoaderFactory implements ModelLoaderFactory {
   public static volatile OkHttpClient sharedClient;
   public final OkHttpClient client;

   public OkHttpLoaderFactory() {
      if (OkHttpLoaderFactory.sharedClient == null) {
         synchronized (OkHttpLoaderFactory.class) {
            if (OkHttpLoaderFactory.sharedClient == null) {
               OkHttpLoaderFactory.sharedClient = new OkHttpClient();
            }
         }
      }

      OkHttpClient shared = OkHttpLoaderFactory.sharedClient;
      this.client = shared;
   }

   @Override
   public final ModelLoader create(LoaderOptions options) {
      return new OkHttpStreamFetcher(this.client);
   }
}
