package unnamed;

// Репозиторий для запросов на сервер - единый интерфейс запросов
public final class ApiRepository {
    /**
     * Null until setInstance runs, which AuthPresenterImpl.run does.
     */
    private static RemoteRepository instance;

    public static RemoteRepository getInstance() {
        return instance;
    }

    public static void setInstance(RemoteRepository instance) {
        ApiRepository.instance = instance;
    }
}
