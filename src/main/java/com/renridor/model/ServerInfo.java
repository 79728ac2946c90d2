package com.renridor.model;

/** Server part of the player_api.php login answer (server_info); the app reads none of it. */
public class ServerInfo {
}
