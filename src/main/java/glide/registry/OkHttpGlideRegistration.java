/*
 * Annotated class naming the OkHttp Glide library module for registration.
 */
package glide.registry;

@GlideModuleRegistry(modules = "com.bumptech.glide.integration.okhttp3.OkHttpLibraryGlideModule")
public class OkHttpGlideRegistration {

}
