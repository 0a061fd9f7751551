/*
 * Connects a shared OkHttp client to the loader interface. buildLoadData pairs a Model with a
 * ModelFetcher bound to that client, and isValid accepts any Model.
 */
package app.network;

import okhttp3.OkHttpClient;

import app.load.LoadData;
import app.load.Model;
import app.load.ModelLoader;
import app.options.Options;

public final class OkHttpStreamFetcher implements ModelLoader {
   public final OkHttpClient client;

   public OkHttpStreamFetcher(OkHttpClient client) {
      this.client = client;
   }

   @Override
   public final boolean isValid(Object model) {
      // A non-null argument that is not a Model makes this cast throw, while null and any Model
      // both yield true.
      Model typedModel = (Model) model;
      return true;
   }

   @Override
   public final LoadData buildLoadData(Object model, int width, int height, Options options) {
      Model typedModel = (Model) model;
      return new LoadData(typedModel, new ModelFetcher(this.client, typedModel));
   }
}
