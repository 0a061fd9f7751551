package app.network;

import java.io.IOException;
import java.io.InputStream;

import app.load.Model;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Fetches a model's URL through the shared OkHttp client. */
public final class ModelFetcher {
    public final OkHttpClient client;
    public final Model model;

    public ModelFetcher(OkHttpClient client, Model model) {
        this.client = client;
        this.model = model;
    }

    /** The body of the URL; the caller closes it. */
    public InputStream open() throws IOException {
        Response response = client.newCall(new Request.Builder().url(model.url).build()).execute();
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("HTTP " + response.code());
        }
        return response.body().byteStream();
    }
}
