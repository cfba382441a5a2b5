// Stand-in for the MVP framework's repository-manager interface: gives Retrofit services and repositories.
package me.jessyan.art.mvp;

public interface IRepositoryManager {

    <T> T createRetrofitService(Class<T> service);

    <T extends IModel> T createRepository(Class<T> repository);
}
